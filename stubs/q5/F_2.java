// Stands in for OkHttp's RequestBody (okhttp3) under its obfuscated name; form bodies are the real FormBody.
package q5;

import java.util.Map;

public final class F_2 {
    public final okhttp3.RequestBody body;

    private F_2(okhttp3.RequestBody body) {
        this.body = body;
    }

    /** A form-encoded body of the given fields (FormBody.Builder). */
    public static F_2 a(Map<String, String> fields) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() != null) {
                form.add(field.getKey(), field.getValue());
            }
        }
        return new F_2(form.build());
    }

    /** A body of the given bytes and media type (RequestBody.create). */
    public static F_2 c(byte[] bytes, String mediaType) {
        return new F_2(okhttp3.RequestBody.create(bytes, okhttp3.MediaType.get(mediaType)));
    }
}
