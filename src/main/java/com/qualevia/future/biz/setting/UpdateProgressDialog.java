/*
 * A non-cancelable dialog that downloads a file with OkDownload and shows its progress, serving
 * two flows picked by an int flag: 1 fetches an app update from the API's upgradeVersion endpoint
 * and hands the result to the APK installer, and 2 fetches a PPT into a per-uuid folder and
 * unpacks it. onCreateView reads the arguments, starts the download and registers for events. The
 * download listener feeds totalLength from infoReady into progress. In the PPT flow the dialog
 * stays open after the download until a LOAD_FILE_UNPACK_COMPLETE event reaches onEventMainThread.
 */
package com.qualevia.future.biz.setting;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.utils.AppConfig;
import com.qualevia.future.utils.AppPathUtils;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.FileUtils2;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.PermissionUtils;
import com.qualevia.future.utils.SpUtils;
import com.qualevia.future.utils.ToastUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.List;
import java.util.Map;

public class UpdateProgressDialog extends BaseFragment {
    @BindView(R.id.pb_update)
    ProgressBar pb_update;
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_up_content)
    TextView tv_up_content;
    @BindView(R.id.tv_download)
    TextView tv_download;
    /**
     * Total byte count reported by infoReady; it stays 0 until then, which progress guards against
     * before dividing.
     */
    private long totalLength;
    private String downloadUrl;
    private int updateFlag;
    private String pptUrl = "";
    private String uuid = "";

    /**
     * Builds the update flow (callers pass flag 1) with only the download path or URL in the
     * arguments; pptUrl and uuid are not stored.
     */
    public static UpdateProgressDialog newInstance(String url, int flag) {

        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("flag", flag);
        UpdateProgressDialog fragment = new UpdateProgressDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the PPT flow: uuid names the target folder under .ppt, and pptUrl is re-posted as
     * STORAGE_PPT_FLAG once unpacking reports success.
     */
    public static UpdateProgressDialog newPptInstance(String url,String pptUrl, String uuid,int flag) {

        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("flag", flag);
        args.putString("pptUrl", pptUrl);
        args.putString("uuid", uuid);
        UpdateProgressDialog fragment = new UpdateProgressDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call made in onCreateView.
        EventBusUtils.unregister(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View view = inflater.inflate(R.layout.fragment_update_progress, container);
        ButterKnife.bind(this, view);
        // Arguments are read before startDownload because it uses downloadUrl and uuid for the URL
        // and path.
        pptUrl = getArguments().getString("pptUrl");
        uuid = getArguments().getString("uuid");
        downloadUrl = getArguments().getString("url");
        updateFlag = getArguments().getInt("flag");
        LogUtil.logError("dadfaa   " + downloadUrl);
        // Back presses and outside taps cannot close the dialog; only the download outcome or the
        // unpack event dismisses it.
        setCancelable(false);
        startDownload(updateFlag);
        EventBusUtils.register(this);
        return view;
    }

    /**
     * Closes the dialog when unpacking reports back, always toasting the reported text; only when
     * that text equals the fixed PPT-complete message and a pptUrl was given is STORAGE_PPT_FLAG
     * posted with that URL.
     */
    public void onEventMainThread(MessageEvent event) {
        switch (event.type) {
            case LOAD_FILE_UNPACK_COMPLETE:
                String tip = (String) event.data;
                dismiss();
                if (tip.equals("ppt下载完成") && !pptUrl.equals("")) {
                    EventBusUtils.post(new MessageEvent(MessageEvent.EventType.STORAGE_PPT_FLAG, null, pptUrl));
                }
                ToastUtils.showToast(tip);
                break;
        }
    }

    /**
     * @param flag 1 更新逻辑，2 ppt下载逻辑
     */
    private void startDownload(final int flag) {
        // Both are final and assigned in every switch branch so the anonymous listener below can
        // capture them.
        final String path;
        final String httpUrl;
        switch (flag) {
            case 1:
                path = AppPathUtils.getInstance().getDirPath("apk");
                // For updates downloadUrl is a server-side file path sent as the filePath query
                // parameter, not a full URL.
                httpUrl = AppConfig.apiBaseUrl + "other/api/upgradeVersion?filePath=" + downloadUrl;
                LogUtil.logError("download flag  1  " + httpUrl);
                break;
            case 2:
                httpUrl = downloadUrl;
                path = AppPathUtils.getInstance().getDirPath(".ppt/" + uuid);
                LogUtil.logError("download flag  2  " + httpUrl);
                break;
            // Any flag other than 1 or 2 leaves both URL and path empty.
            default:
                httpUrl = "";
                path = "";
        }


        File file = FileUtils2.createFileAt(path, "");
        DownloadTask.Builder builder = new DownloadTask.Builder(httpUrl, file);
        // Progress callbacks fire at most every 30 ms, and an already completed file is downloaded
        // again instead of being skipped.
        builder.setMinIntervalMillisCallbackProcess(30)
                .setPassIfAlreadyCompleted(false);


        // The timestamp makes each download's name unique, so a new run never reuses an earlier
        // file.
        String filename = "weilaiektang" + System.currentTimeMillis() + ".apk";
        builder.setFilename(filename);
        DownloadTask task = builder.build();
        task.enqueue(new DownloadListener4WithSpeed() {
            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {
                LogUtil.logError("DownloadTask  connectStart");
            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {
                LogUtil.logError("DownloadTask  connectEnd");
            }

            @Override
            public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                // The progress bar's max is the byte count, so progress below passes raw byte
                // offsets rather than percentages.
                totalLength = info.getTotalLength();
                pb_update.setMax((int) totalLength);
                tv_download.setText(formatSize(0) + "/" + formatSize(totalLength));
            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {
                LogUtil.logError("DownloadTask  progressBlock");
            }

            @Override
            public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
                // The percentage uses integer math on longs: 512000 of 1024000 bytes gives
                // 51200000 / 1024000 = 50; it is capped at 100 and is 0 while the length is
                // unknown.
                int i = totalLength > 0 ? (int) (currentOffset * 100 / totalLength) : 0;
                if (i > 100) {
                    i = 100;
                }
                pb_update.setProgress((int) currentOffset);
                tv_progress.setText(i + "%");
                tv_download.setText(formatSize(currentOffset) + "/" + formatSize(totalLength));
            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {

            }

            @Override
            public void taskStart(DownloadTask task) {
                switch (flag) {
                    case 1:
                        tv_up_content.setText("正在更新，请稍后...");
                        break;
                    case 2:
                        tv_up_content.setText("正在下载ppt文件");
                        break;
                }

            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
                final File file;
                String name;
                switch (cause) {
                    case COMPLETED:
                        try {
                            switch (flag) {
                                // The full path is saved under "apkpath" before the installer is
                                // started with the current activity.
                                case 1:
                                    file = task.getParentFile();
                                    String downloadedPath = file.getAbsolutePath() + File.separator + task.getFilename();

                                    LogUtil.logError("path apk " + downloadedPath + "   " + file.getAbsolutePath());
                                    SpUtils.putString("apkpath", downloadedPath);
                                    PermissionUtils.getInstance().installApk(downloadedPath, getActivity());
                                    dismiss();
                                    break;
                                // The dialog is not dismissed here; unpackFile works from the .ppt
                                // directory using uuid and the downloaded name, and the dialog
                                // closes when the unpack completion event arrives.
                                case 2:

                                    name = task.getFilename();
                                    String filename = "";
                                    if (name.contains(".")) {
                                        String[] split = name.split("\\.");
                                        filename = split[0];
                                    }
                                    String source = AppPathUtils.getInstance().getDirPath(".ppt");
                                    AppPathUtils.getInstance().unpackFile(source, uuid, name);
                                    break;

                            }

                        } catch (Exception e) {
                            dismiss();
                            LogUtil.logError("filedownLoad   " + e.getMessage());
                        }

                        break;
                    case ERROR:
                        dismiss();
                        LogUtil.logError("file down ERROR " + realCause.getCause() + "  " + realCause.getMessage());
                        // For a PPT, a failed download is reported with the uuid as PPT_LOAD_SLOW.
                        if (flag == 2) {
                            EventBusUtils.post(new MessageEvent(MessageEvent.EventType.PPT_LOAD_SLOW, null, uuid));
                        }
                        break;
                    case FILE_BUSY:
                        dismiss();
                        ToastUtils.showToast(realCause != null ? realCause.getMessage() : cause.name());
                        LogUtil.logError("file down FILE_BUSY" + (realCause != null ? realCause.getCause() + "  " + realCause.getMessage() : ""));
                        break;
                    case CANCELED:
                        dismiss();
                        ToastUtils.showToast(realCause != null ? realCause.getMessage() : cause.name());
                        LogUtil.logError("file down " + (realCause != null ? realCause.getCause() + "  " + realCause.getMessage() : cause.name()));
                        break;


                }

            }
        });

    }

    /**
     * Picks the largest unit the size reaches, in steps of 1024; MB and KB values above 100 drop
     * the decimal. For example 1536 gives "1.5 KB", 1572864 gives "1.5 MB", 157286400 gives "150
     * MB" and 512 gives "512 B".
     */
    public static String formatSize(long size) {
        if (size >= 1024 * 1024 * 1024) {
            return String.format("%.1f GB", (float) size / (1024 * 1024 * 1024));
        }
        if (size >= 1024 * 1024) {
            float value = (float) size / (1024 * 1024);
            return String.format(value > 100 ? "%.0f MB" : "%.1f MB", value);
        }
        if (size >= 1024) {
            float value = (float) size / 1024;
            return String.format(value > 100 ? "%.0f KB" : "%.1f KB", value);
        }
        return String.format("%d B", size);
    }


}
