// Stand-in for the chart library's point style (g.a.a.e_2).
package g.a.a;

public enum e_2 { CIRCLE }
