// Stand-in for Gson's TypeToken under its shrunk name (b.a.c.c.a_2): hands the subclass's type argument on to com.google.gson.reflect.TypeToken.
package b.a.c.c;

public class a_2<T> extends com.google.gson.reflect.TypeToken<T> {

    protected a_2() {
    }
}
