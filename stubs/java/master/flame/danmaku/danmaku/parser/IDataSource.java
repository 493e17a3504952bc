// Stand-in for DanmakuFlameMaster's IDataSource: the parser's input.
package master.flame.danmaku.danmaku.parser;

public interface IDataSource<T> {
    T data();
}
