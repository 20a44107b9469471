// Stands in for Retrofit's Call (retrofit2.Call) under its obfuscated name; runs a real OkHttp call and
// converts its body to the declared type.
package G5;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import q5.H;
import q5.K_2;

public final class e_2<T> {
    private final okhttp3.Call call;
    private final Type type;
    private final Gson gson;

    e_2(okhttp3.Call call, Type type, Gson gson) {
        this.call = call;
        this.type = type;
        this.gson = gson;
    }

    /** execute */
    public T_2<T> execute() throws IOException {
        return convert(this.call.execute());
    }

    /** enqueue: the callback runs on the main thread, as on Android */
    public void enqueue(final f_2<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        this.call.enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(okhttp3.Call okCall, okhttp3.Response okResponse) {
                try {
                    T_2<T> response = convert(okResponse);
                    main.post(() -> callback.onResponse(e_2.this, response));
                } catch (Exception e) {
                    main.post(() -> callback.onFailure(e_2.this, e));
                }
            }

            @Override
            public void onFailure(okhttp3.Call okCall, IOException e) {
                main.post(() -> callback.onFailure(e_2.this, e));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private T_2<T> convert(okhttp3.Response okResponse) throws IOException {
        H raw = new H(okResponse);
        if (!raw.f() || raw.g == null) {
            raw.close();
            return new T_2<>(raw, null);
        }
        if (this.type == K_2.class) {
            return new T_2<>(raw, (T) raw.g);
        }
        try {
            if (this.type == Void.class) {
                return new T_2<>(raw, null);
            }
            return new T_2<>(raw, this.gson.fromJson(raw.g.y(), this.type));
        } finally {
            raw.close();
        }
    }
}
