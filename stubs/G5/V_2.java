// Stands in for Retrofit (retrofit2.Retrofit) under an obfuscated name: turns an interface annotated with
// the I5 annotations into requests on a real OkHttp client; JSON bodies are read with the given Gson.
package G5;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import I5.c_2;
import I5.d_2;
import I5.f_2;
import I5.o_2;
import I5.s_2;
import I5.t_2;
import I5.u_2;
import okhttp3.HttpUrl;
import q5.A_2;
import q5.F_2;

public final class V_2 {
    private final HttpUrl baseUrl;
    private final A_2 client;
    private final Gson gson;

    public V_2(String baseUrl, A_2 client, Gson gson) {
        this.baseUrl = HttpUrl.get(baseUrl);
        this.client = client;
        this.gson = gson;
    }

    /** create */
    @SuppressWarnings("unchecked")
    public <T> T b(Class<T> api) {
        return (T) Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class
                        ? method.invoke(this, args) : call(method, args == null ? new Object[0] : args));
    }

    private e_2<?> call(Method method, Object[] args) {
        f_2 get = method.getAnnotation(f_2.class);
        o_2 post = method.getAnnotation(o_2.class);
        String path = get != null ? get.value() : post.value();
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> fields = new LinkedHashMap<>();
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int index = 0; index < args.length; index++) {
            Object value = args[index];
            for (Annotation annotation : annotations[index]) {
                if (annotation instanceof s_2) {
                    path = path.replace("{" + ((s_2) annotation).value() + "}",
                            URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8).replace("+", "%20"));
                } else if (annotation instanceof t_2 && value != null) {
                    query.put(((t_2) annotation).value(), String.valueOf(value));
                } else if (annotation instanceof c_2 && value != null) {
                    fields.put(((c_2) annotation).value(), String.valueOf(value));
                } else if (annotation instanceof u_2 && value != null) {
                    query.putAll((Map<String, String>) value);
                } else if (annotation instanceof d_2 && value != null) {
                    fields.putAll((Map<String, String>) value);
                }
            }
        }
        HttpUrl.Builder url = this.baseUrl.resolve(path).newBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(url.build());
        if (post != null) {
            request.post(F_2.a(fields).body);
        }
        return new e_2<>(this.client.client.newCall(request.build()),
                ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0], this.gson);
    }
}
