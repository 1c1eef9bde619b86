/*
 * Writes an OkHttp response body to the file at the configured path and reports progress and the
 * result on the Android main thread. The constructor takes the listener from a RequestConfig and
 * casts it to ProgressListener. It also builds a Handler that delivers progress messages. The
 * OkHttp callbacks onResponse and onFailure never call the listener directly; they post each
 * onProgress, onSuccess(File) or onFailure(OkHttpException) call through that handler.
 */
package com.dalsalor.common.okhttp.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalsalor.common.okhttp.callback.ProgressListener;
import com.dalsalor.common.okhttp.callback.RequestConfig;
import com.dalsalor.common.okhttp.exception.OkHttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 专门处理文件下载的响应回调
 */
public class FileDownloadCallback implements Callback {
    /**
     * Same value passed to OkHttpException for network failures in onFailure.
     */
    protected final int failureCode = -1;

    /**
     * Same value passed when saving the body to the file fails.
     */
    protected final int noFileCode = -2;

    protected final String emptyMessage = "";

    private ProgressListener listener;
    private String filePath;

    /**
     * Last percentage computed on the download thread.
     */
    private int progress;

    private Handler handler;

    public FileDownloadCallback(RequestConfig config){
        // Throws ClassCastException here if the config's listener is not a ProgressListener.
        this.listener= (ProgressListener) config.listener;
        this.filePath = config.filePath;
        // The main looper makes listener calls run on the UI thread; message 1 carries the
        // progress as a boxed Integer.
        handler = new Handler(Looper.getMainLooper()){

            @Override
            public void handleMessage(Message msg) {
                switch(msg.what){
                    case 1: //更新进度
                        listener.onProgress((int) msg.obj);
                        break;
                }
            }

        };
    }


    private File saveResponseToFile(Response response) {
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        File file=null;
        if(response!=null){
            final byte[] buffer = new byte[2048];
            int len=0;
            int sum=0;
            try {
                ensureParentDirectory(filePath);
                file= new File(filePath);
                inputStream=response.body().byteStream();
                outputStream = new FileOutputStream(file);
                // contentLength is -1 when the length is unknown; the check below then skips
                // progress updates.
                final double maxLength=response.body().contentLength();
                while((len = inputStream.read(buffer)) !=-1){
                    outputStream.write(buffer, 0, len);
                    sum+=len;
                    if (maxLength > 0) {
                        // Example: after 2048 of 10240 bytes, 2048/10240.0*100 gives 20.
                        progress =(int) (sum/maxLength*100);
                        // Sends one message for each buffer read.
                        handler.obtainMessage(1,progress).sendToTarget();
                    }
                }
                outputStream.flush();

            }catch(Exception e){
                // Any failure, including a directory, open or read error, yields null, which
                // onResponse reports as code -2.
                file=null;
            }finally{

                try{
                    if(outputStream!=null){
                        outputStream.close();
                    }
                    if(inputStream!=null){
                        inputStream.close();
                    }
                }catch(IOException e){
                    e.printStackTrace();
                }
            }
        }
        return file;
    }



    private void ensureParentDirectory(String path) {
        // Creates the parent directories and an empty target file; FileOutputStream later
        // truncates the file anyway.
        File file = new File(path.substring(0, path.lastIndexOf("/") + 1));
        File realFile = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (!realFile.exists()) {
            try {
                realFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onFailure(Call call, IOException e) {

        /*
        在主线程回调请求失败
         */
        handler.post(new Runnable()
        {
            @Override
            public void run() {
                e.printStackTrace();
                // -1 marks a network or I/O failure before any response.
                OkHttpException exception=new OkHttpException(-1,e);
                listener.onFailure(exception);
            }
        });

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // For a non-2xx status, code and message are copied first and the response is closed,
        // because its body is not read.
        if (!response.isSuccessful()) {
            final int code = response.code();
            final String message = response.message();
            response.close();
            handler.post(new Runnable()
            {
                @Override
                public void run() {
                    listener.onFailure(new OkHttpException(code, message));
                }
            });
            return;
        }
        //保存响应体到文件
        File file = saveResponseToFile(response);
        // The file was saved on the OkHttp callback thread; only the outcome is posted to the main
        // thread.
        handler.post(new Runnable()
        {

            @Override
            public void run() {
                if (file!=null){
                    listener.onSuccess(file);
                }else{
                    listener.onFailure(new OkHttpException(-2,""));
                }
            }
        });
    }

}
