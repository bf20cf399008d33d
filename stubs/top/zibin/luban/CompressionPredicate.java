// Stand-in for Luban's CompressionPredicate (top.zibin.luban), which is not served.
// Says whether the file at a path is to be compressed; rejected files are returned as they are.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
