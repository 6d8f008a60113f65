/*
 * Dialog-hosted fragment that lets the user pick a head image from the URLs passed in its
 * arguments and returns the choice to a DialogListener. It turns the urlList argument into
 * unchecked models for a five-column UserTouXiangAdapter grid. The adapter reports taps through
 * the event bus. This fragment listens to the bus between onCreateView and onDestroy and keeps the
 * latest chosen URL. OK passes that URL to listener.onConfirm, cancel calls listener.onCancel, and
 * both then dismiss.
 */
package com.qualevia.future.biz.user;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualevia.future.R;
import com.qualevia.future.base.BaseFragment;
import com.qualevia.future.event.MessageEvent;
import com.qualevia.future.model.UserTouxiangModel;
import com.qualevia.future.dialog.DialogListener;
import com.qualevia.future.utils.EventBusUtils;
import com.qualevia.future.utils.LogUtil;
import com.qualevia.future.utils.ResourceUtils;

import java.util.ArrayList;

public class UserTouXiangChooseFragment extends BaseFragment {


    @BindView(R.id.recylerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    private DialogListener listener;
    private UserTouXiangAdapter adapter;
    private ArrayList<String> urlList;
    /**
     * Empty until an event arrives, so confirming without tapping a cell passes an empty string.
     */
    private String url="";


    public void setListener(DialogListener listener) {
        this.listener = listener;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * The event bus calls this on the main thread for posted MessageEvents; only
     * MODIFY_USERTOUXIANG updates url, and each later tap overwrites it.
     */
    public void onEventMainThread(MessageEvent message) {
        if (message.type.equals(MessageEvent.EventType.MODIFY_USERTOUXIANG)) {
           url= (String) message.data;
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Without a listener the tap neither reports anything nor dismisses the dialog.
                if (listener != null) {
                    listener.onCancel();
                    dismiss();
                }
                break;
            case R.id.tv_ok:
                if (listener != null) {
                    LogUtil.logError("recycle urlurl "+url);
                    listener.onConfirm(url);
                    dismiss();
                }
                break;
        }

    }

    /**
     * The listener is kept on the instance, while the URL list goes into the arguments Bundle
     * under urlList, where onCreateView reads it back.
     */
    public static UserTouXiangChooseFragment newInstance(DialogListener listener, ArrayList<String> urlList) {
        UserTouXiangChooseFragment fragment = new UserTouXiangChooseFragment();
        fragment.setListener(listener);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urlList", urlList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the title and makes the window background transparent, so only the inflated
        // layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_user_touxiang, container);
        ButterKnife.bind(this, view);
        // Registered before the adapter can post any selection, and matched by the unregister in
        // onDestroy.
        EventBusUtils.register(this);
         urlList = getArguments().getStringArrayList("urlList");
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 5);
        adapter = new UserTouXiangAdapter(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new com.qualevia.future.view.RecyclerView.SpacingItemDecoration(ResourceUtils.getDimensionPixelSize2(R.dimen.d20)));
        recyclerView.setAdapter(adapter);
        ArrayList<UserTouxiangModel>  models=new ArrayList<>();
        // A null or empty list yields no models, and setItems then keeps the adapter empty.
        if(urlList!=null&&urlList.size()>0){
            for (int i=0;i<urlList.size();i++){
                UserTouxiangModel model=new UserTouxiangModel();
                model.setIscheck(false);
                model.setUrl(urlList.get(i));
                models.add(model);
            }
        }
        adapter.setItems(models);

        return view;

    }



}
