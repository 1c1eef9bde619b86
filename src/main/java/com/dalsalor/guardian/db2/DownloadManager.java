/*
 * A process-wide manager that queues downloads keyed by URL and runs them as DownloadAsyncTasks on
 * a fixed thread pool, with at most maxConcurrent tasks started at a time. enqueue records the URL
 * and queues the task; startNext moves the queue head into runningTasks and pendingTasks and
 * executes it. The inner DownloadCallback receives each task's events, updates the shared maps,
 * forwards events to the task's DownloadListener and then starts the next task. Finished files
 * shorter than the largest reported total are downloaded again up to three times. Errors are
 * retried through DownloadTask2.tryRetry, and a finished file with no listener has its path posted
 * on EventBus under "download_task_install".
 */
package com.dalsalor.guardian.db2;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

import org.simple.eventbus.EventBus;

import com.dalsalor.guardian.app.utils.AppConstants;

/**
 * 使用异步库管理：
 * URL是唯一标识
 * 支持setListener 和 removeListener
 */
public class DownloadManager {
    /**
     * Created lazily by getInstance, so only the context from the first call is kept.
     */
    private static DownloadManager instance;
    public static String directory = AppConstants.DOWNLOAD_PATH;
    public static int maxConcurrent = 10;
    /**
     * The pool size is fixed at construction; changing maxConcurrent later changes only the check
     * in enqueue.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(DownloadManager.maxConcurrent);
    public String logTag = "YPDownLoadManager";
    /**
     * runningTasks maps each URL to its executing async task, while pendingTasks holds the
     * DownloadTask2 whose listener receives that URL's callbacks.
     */
    public Map<String, DownloadAsyncTask> runningTasks = new HashMap<>();
    public Map<String, DownloadTask2> pendingTasks = new HashMap<>();
    /**
     * Used for de-duplication and isDownloading: a URL is present from enqueue until cancel or a
     * finish, cancel or error callback removes it.
     */
    public Set<String> enqueuedUrls = new HashSet<>();
    /**
     * Incremented in startNext and decremented in cancel, onFinished and onError.
     */
    public int runningCount = 0;
    /**
     * Holds, per URL, the largest total seen and the count of short-file re-downloads used by
     * onFinished.
     */
    private Map<String, DownloadProgress> progressMap = new HashMap<>();
    Queue<DownloadTask2> waitingQueue = new LinkedBlockingQueue<>();
    Queue<String> cancelQueue = new LinkedBlockingQueue<>();
    private Context context;

    private DownloadManager(Context context){
        this.context = context;
    }

    public static DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /**
     * Starts at most one waiting task per call. enqueue calls it while under the limit, and every
     * callback outcome calls it to fill the freed slot.
     */
    private void startNext() {
        if (!waitingQueue.isEmpty()) {
            DownloadTask2 task = waitingQueue.poll();
            DownloadAsyncTask asyncTask = new DownloadAsyncTask(task.getUrl(), new DownloadCallback());

            runningCount++;
            // An older task for the same URL is cancelled before the new one replaces it, so one
            // URL never has two writers in the map.
            DownloadAsyncTask previous = runningTasks.get(task.getUrl());
            if (previous != null && !previous.isCancelled()) {
                previous.cancel(true);
            }
            runningTasks.put(task.getUrl(), asyncTask);
            DownloadTask2 previous2 = pendingTasks.get(task.getUrl());
            pendingTasks.put(task.getUrl(), task);
            // The apk name becomes doInBackground's param[0], which is the target file name.
            asyncTask.executeOnExecutor(executor, task.getApkName());
            Log.d(logTag, "" + task.getUrl());
        }
        Log.d(logTag, "size=" + pendingTasks.keySet().size());
    }


    /**
     * Drains cancelQueue recursively, detaching the listener of each URL's running task. URLs with
     * no pending task are dropped, and waiting tasks keep their listeners.
     */
    private void processListenerRemoval() {
        if (!cancelQueue.isEmpty()) {
            String url = cancelQueue.poll();
            DownloadTask2 task = pendingTasks.get(url);
            if (task != null) {
                task.setListener(null);
            }
            processListenerRemoval();
        }
    }

    /**
     * 返回URL地址，用来查询
     */
    public String enqueue(DownloadTask2 task) {
        // Anything not starting with "http" is rejected with null; https URLs pass this check.
        if (!task.getUrl().startsWith("http")) {
            Log.e("xxx", "下载地址异常");
            return null;
        }
        Log.e(logTag, "enqueue:" + task.getUrl());
        Log.e(logTag, "runtask: " + runningCount);
        synchronized (this) {
            // A duplicate URL returns the same key without queuing a second task.
            if (enqueuedUrls.contains(task.getUrl())) {
                return task.getUrl();
            }
            enqueuedUrls.add(task.getUrl());
            waitingQueue.add(task);
            // With 10 tasks running, a new task stays queued until a callback's startNext picks it
            // up.
            if (runningCount < maxConcurrent) {
                startNext();
            }
            Log.e(logTag, "enqueue:" + waitingQueue.size());
            return task.getUrl();
        }
    }

    /**
     * Updates both the running task and any queued copy, so a listener set before the task starts
     * is not lost.
     */
    public void setListener(String url, DownloadListener l) {
        DownloadTask2 task = pendingTasks.get(url);
        if (task != null) {
            task.setListener(l);
        }
        for (DownloadTask2 t2 : waitingQueue) {
            if (t2.getUrl().equals(url)) {
                t2.setListener(l);
            }
        }
    }

    /**
     * True for waiting as well as running URLs.
     */
    public boolean isDownloading(String url) {
        // 判断URL是否在下载队列
        Log.e(logTag, url);
        for (String s : enqueuedUrls) {
            Log.e(logTag, "-> " + s);
        }
        return enqueuedUrls.contains(url);
    }

    /**
     * 取消下载
     */
    public void cancel(String url) {
        Log.e(logTag,"call cancel:"+url);
        DownloadAsyncTask task = runningTasks.get(url);
        if (task != null) {
            runningCount--;
            runningTasks.remove(url);
            // cancel(true) interrupts the worker. pendingTasks keeps the entry until the task's
            // onCanceled callback removes it and notifies the listener.
            task.cancel(true);
            enqueuedUrls.remove(url);
        } else {
            // A waiting task is removed silently, with no listener callback. LinkedBlockingQueue
            // iterators are weakly consistent, so removing during the loop does not throw.
            for (DownloadTask2 t2 : waitingQueue) {
                Log.e(logTag, "call cancel =>" + t2.getUrl());
                if (t2.getUrl().equals(url)) {
                    waitingQueue.remove(t2);
                    enqueuedUrls.remove(t2.getUrl());
                    Log.e(logTag,"remove =>"+t2.getUrl());
                }
            }
        }
    }

    // The names the download screens call.
    public String addTask(DownloadTask2 task) {
        return enqueue(task);
    }

    /**
     * A later enqueue of the same URL resumes from the partial file through the Range branch of
     * DownloadAsyncTask.
     */
    public void pause(String url) {
        cancel(url);
    }

    public void removeListener(String url) {
        // 移除Task绑定的Listener
        Log.e(logTag, "Call Cancel Listener:" + url);
        // Queued first and drained under the manager lock, so the detach is done together with any
        // other pending removals.
        cancelQueue.add(url);
        synchronized (this) {
            processListenerRemoval();
        }
    }

    /**
     * An inner class, so it shares the manager's maps. onError and cancel reports can run on the
     * worker thread, while onFinished and progress reports run on the main thread.
     */
    class DownloadCallback {
        public void onCanceled(String url) {
            Log.e(logTag, "canceled:" + url);
            DownloadTask2 task2 = pendingTasks.get(url);
            if (task2 != null) {
                DownloadListener l = task2.getListener();
                pendingTasks.remove(url);
                enqueuedUrls.remove(url);
                progressMap.remove(url);
                if (l != null) {
                    l.onCancel(url);
                } else {
                    Log.e(logTag, "l is null");
                }
            }
            startNext();
        }

        public void onTaskProgress(String url, long progress, long total) {
            DownloadProgress downloadProgress = progressMap.get(url);
            if (downloadProgress != null) {
                // Keeps the largest total seen. For example, the 0/0 report from onPreExecute
                // creates the entry at 0, and a later report of 10000 raises it.
                if (downloadProgress.getTotal() < total) {
                    downloadProgress.setTotal(total);
                }
            } else {
                DownloadProgress downloadProgress1 = new DownloadProgress();
                downloadProgress1.setUrl(url);
                downloadProgress1.setTotal(total);
                progressMap.put(url, downloadProgress1);
            }
            DownloadTask2 task2 = pendingTasks.get(url);
            if (task2 != null) {
                DownloadListener l = task2.getListener();
                if (l != null) {
                    l.onProgress(url, progress, total);
                } else {
                    Log.e(logTag, "无Listener");
                }
            }
        }

        public void onFinished(String url, File result) {
            Log.e(logTag, "finish");
            DownloadTask2 task2 = pendingTasks.get(url);
            if (task2 != null) {
                DownloadListener l = task2.getListener();
                runningCount--;
                pendingTasks.remove(url);
                runningTasks.remove(url);
                enqueuedUrls.remove(url);
                // 判断大小
                DownloadProgress downloadProgress = progressMap.get(url);
                // For example, a total of 10000 with an 8000-byte file re-enqueues the task.
                // Because the file exists, the next attempt resumes from byte 8000. After three
                // such retries the short file is delivered anyway.
                if (downloadProgress.getTotal() > result.length()) {
                    if (downloadProgress.getRetryCount() < 3) {
                        downloadProgress.setRetryCount(downloadProgress.getRetryCount() + 1);
                        enqueue(task2);
                    } else {
                        progressMap.remove(url);
                        if(l!=null){
                            l.onComplete(url, result);
                        }else{
                            // With no listener attached, the file's absolute path is handed to
                            // EventBus subscribers of this tag.
                            EventBus.getDefault().post(result.getAbsolutePath(), "download_task_install");
                        }
                    }
                } else if (l != null) {
                    progressMap.remove(url);
                    l.onComplete(url, result);
                }else{
                    progressMap.remove(url);
                    EventBus.getDefault().post(result.getAbsolutePath(), "download_task_install");
                }
            }
            startNext();
        }

        public void onError(String url, Exception e) {
            DownloadTask2 task2 = pendingTasks.get(url);
            if (task2 != null) {
                pendingTasks.remove(url);
                runningTasks.remove(url);
                enqueuedUrls.remove(url);
                runningCount--;
                // tryRetry allows retries until the task's counter reaches its limit, and the task
                // is re-enqueued as a new submission.
                if (task2.tryRetry()) {
                    Log.e(logTag, "重试次数:" + task2.getRetryCount());
                    enqueue(task2);
                    startNext();
                } else {
                    progressMap.remove(url);
                    DownloadListener l = task2.getListener();
                    if (l != null) {
                        // Reports failure code 1 once retries are exhausted.
                        l.onFail(task2.getUrl(), 1, "重试10次都异常了");
                    }
                    startNext();
                }
            }
        }
    }
}
