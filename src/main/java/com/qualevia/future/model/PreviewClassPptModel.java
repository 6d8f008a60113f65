package com.qualevia.future.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The in-class PPT that PreviewInclassPptDialog shows.
 */
public class PreviewClassPptModel implements Parcelable {
    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Creator<PreviewClassPptModel> CREATOR = new Creator<PreviewClassPptModel>() {
        @Override
        public PreviewClassPptModel createFromParcel(Parcel in) {
            PreviewClassPptModel model = new PreviewClassPptModel();
            model.url = in.readString();
            return model;
        }

        @Override
        public PreviewClassPptModel[] newArray(int size) {
            return new PreviewClassPptModel[size];
        }
    };
}
