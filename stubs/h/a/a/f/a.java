// Stand-in for the ad mediation SDK's ad listener (no known artifact): a = error, b = completed (amount), c = loaded/shown.
package h.a.a.f;

public interface a {

    void a(int code, String msg);

    void b(int amount);

    void c();
}
