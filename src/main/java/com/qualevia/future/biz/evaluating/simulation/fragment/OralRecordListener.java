package com.qualevia.future.biz.evaluating.simulation.fragment;

import com.qualevia.future.base.BaseFragment2;

/**
 * A fragment base that receives recorder callbacks; subclasses must implement start, progress,
 * stop, completion and canRecord, while volume and error are optional.
 */
public abstract class OralRecordListener extends BaseFragment2 {


    /***
     * 录音开始
     */
    public abstract void onRecordStart();


    /**
     * 当前正在录音
     *
     * @param duration  当前录音时间
     * @param totalTime 最长录音时间
     */
    public abstract void onProgress(int duration, int totalTime);

    /**
     * 音量改变
     */
    public void onVolumeChanged(int duration, int totalTime) {

    }

    /**
     * 录音失败
     */
    public void onError(String info) {

    }

    /**
     * 录音结束
     */
    public abstract void onRecordStop();


    /**
     * 录音完成
     *
     * @param path 文件完整路径
     */
    public abstract void onCompletion(String path);


    /**
     * 录音上传完成
     *
     * @param url 录音文件在服务器上的路径
     */
    public void onPartialResult(String url) {

    }

    /**
     * 可以开始录音时触发
     */
    public abstract boolean canRecord();

}
