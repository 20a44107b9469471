// Stands in for Retrofit's Callback (retrofit2.Callback) under an obfuscated name.
package G5;

public interface f_2<T> {
    void onResponse(e_2<T> call, T_2<T> response);

    void onFailure(e_2<T> call, Throwable t);
}
