package d.b.a.e;

/**
 * The ads library's singleton, made on first use.
 */
public class b_2 {
    private static volatile b_2 instance;

    private b_2() {
    }

    public static synchronized b_2 a() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
