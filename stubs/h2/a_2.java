/*
 * Stub: the banner-slider library's click listener (published only under minified names).
 */
package h2;

public interface a_2 {

    void a(int position);
}
