// Stand-in for l7.f_2$a: an obfuscated future completer; holds its future.
package l7;

public class f_2$a implements f_2.b_2<Object> {
    public f_2 this$0;
}
