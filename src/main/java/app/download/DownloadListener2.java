package app.download;

import java.io.File;

public interface DownloadListener2 {

    void onProgress(int progress, String url);     // 下载中

    void onPause(String url);  // 暂停下载

    void onFinish(File targetFile, String url); // 下载完成

    void onError(int id, String error, String url);   // 下载错误

    void onStart(int soFarBytes, String url);  // 开始下载

    void onConnection(int progress, String url);  // 已连接

}
