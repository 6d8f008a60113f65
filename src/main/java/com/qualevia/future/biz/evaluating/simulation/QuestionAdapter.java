/*
 * Binds the child questions of one question into rows. The caller chooses the row layout, and
 * behaviour follows a question type fixed at construction. For type "1", each row lists its
 * non-empty options A to F as text or images in one container and as round lettered buttons in
 * another, then re-checks the saved answer. For type "4", each row sets up a CircleRecordView and
 * the iv_original image, enabling one or the other depending on whether an answer list exists. A
 * picked option reaches onOptionSelected with the row position, a finished recording reaches
 * onRecordStop, and any other type binds nothing.
 */
package com.qualevia.future.biz.evaluating.simulation;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qualevia.future.R;
import com.qualevia.future.biz.evaluating.simulation.fragment.CircleRecordView;
import com.qualevia.future.model.OralSimulationDetailsModel;
import com.qualevia.future.utils.AppContext;
import com.qualevia.future.utils.ImageLoader;
import com.qualevia.future.utils.StringUtils;
import com.qualevia.future.view.CircleRecordSurfaceView;
import com.qualevia.future.view.shape.view.ShapeRadioButton;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class QuestionAdapter extends BaseQuickAdapter<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean, BaseViewHolder> {
    /**
     * Only "1" and "4" are handled in convert, and the value applies to every row.
     */
    private String questionType;
    /**
     * Set through setListener; option choices are only reported when it is non-null.
     */
    private QuestionListener listener;
    /**
     * layoutResId must hold the view ids that convert looks up for this type: ll_options_contain,
     * ll_options_below_contain and tv_tigan for "1", or sv_record, iv_original and tv_tigan for
     * "4".
     */
    public QuestionAdapter(int layoutResId, List<OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean> data, String qstcQuestionsType) {
        super(layoutResId, data);
        questionType = qstcQuestionsType;
    }

    public void setListener(QuestionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean item) {
        switch (questionType) {
            case "1":
                // Options are appended to these containers on every bind, so they are cleared first
                // to drop the views added for an earlier item on a reused holder.
                LinearLayout ll_contain = holder.getView(R.id.ll_options_contain);
                LinearLayout ll_below_contain = holder.getView(R.id.ll_options_below_contain);
                ll_contain.removeAllViews();
                ll_below_contain.removeAllViews();
                // Options are tested in the fixed order A to F, and each is added only when its
                // text is non-empty, so gaps are skipped. With A, B and D filled, the text rows
                // read A, B, D and so do the buttons. A adds its button before its text and the
                // rest do the reverse; this changes nothing, since each goes to its own container.
                if (!TextUtils.isEmpty(item.getQuestionLatexContent().getQstcOptionA())) {
                    String str = item.getQuestionLatexContent().getQstcOptionA();
                    addChoiceButton(ll_below_contain, "A",item,holder);
                    addOptionText(ll_contain,"A",str);
                }
                if (!TextUtils.isEmpty(item.getQuestionLatexContent().getQstcOptionB())) {
                    addOptionText(ll_contain,"B", item.getQuestionLatexContent().getQstcOptionB());
                    addChoiceButton(ll_below_contain, "B",item,holder);
                }
                if (!TextUtils.isEmpty(item.getQuestionLatexContent().getQstcOptionC())) {
                    addOptionText(ll_contain,"C", item.getQuestionLatexContent().getQstcOptionC());
                    addChoiceButton(ll_below_contain, "C",item,holder);
                }
                if (!TextUtils.isEmpty(item.getQuestionLatexContent().getQstcOptionD())) {
                    addOptionText(ll_contain,"D", item.getQuestionLatexContent().getQstcOptionD());
                    addChoiceButton(ll_below_contain, "D",item,holder);
                }
                if (!TextUtils.isEmpty(item.getQuestionLatexContent().getQstcOptionE())) {
                    addOptionText(ll_contain,"E", item.getQuestionLatexContent().getQstcOptionE());
                    addChoiceButton(ll_below_contain, "E",item,holder);
                }
                if (!TextUtils.isEmpty(item.getQuestionLatexContent().getQstcOptionF())) {
                    addOptionText(ll_contain,"F", item.getQuestionLatexContent().getQstcOptionF());
                    addChoiceButton(ll_below_contain, "F",item,holder);
                }

                //设置选中
                if (item.getAnswerList() != null) {
                    for (int i = 0; i < ll_below_contain.getChildCount(); i++) {
                        ShapeRadioButton rb = (ShapeRadioButton) ll_below_contain.getChildAt(i);
                        if (item.getAnswerList().get(0).getListenAnswer().equals(rb.getText().toString())) {
                            rb.setChecked(true);
                            break;
                        }
                    }
                }

                // The question stem goes through StringUtils.formatText, as plain text options do.
                holder.setText(R.id.tv_tigan, StringUtils.formatText(item.getQuestionLatexContent().getQstcContentTxt()));
                break;
            case "4":
                CircleRecordView circleRecordView = holder.getView(R.id.sv_record);
                GifImageView ivOriginal = holder.getView(R.id.iv_original);
                circleRecordView.setStartBitmap(R.drawable.record_n);
                circleRecordView.setStopBitmap(R.drawable.record_no_click);
                circleRecordView.setArcColor(ContextCompat.getColor(circleRecordView.getContext(),R.color.discuss_all_color));
                circleRecordView.setDuration(10);

                // A new stop listener replaces the one set for the row's earlier item. It passes
                // the record view itself, so the caller learns which recorder stopped. It calls
                // listener without a null check, so setListener must run before a recording can
                // stop.
                circleRecordView.setStopListener(new CircleRecordSurfaceView.RecordStopListener() {
                    @Override
                    public void stop() {
                        listener.onRecordStop(circleRecordView);
                    }
                });
                holder.setText(R.id.tv_tigan, StringUtils.formatText(item.getQuestionLatexContent().getQstcContentTxt()));
                //更改录音按钮状态
                if (item.getAnswerList() == null) {
                    updateRecordState(false, circleRecordView, ivOriginal);
                } else {
                    updateRecordState(true, circleRecordView,ivOriginal);
                }
                break;
        }


    }


    /**
     * Sets the two views to opposite states. Answered disables the recorder, both its clickability
     * and its setIsClick flag, and enables iv_original with original_n; unanswered does the
     * reverse and shows original_no_click.
     */
    private void updateRecordState(boolean isAnswer, CircleRecordView circleRecordView, GifImageView ivOriginal) {

        if (isAnswer) {
            circleRecordView.setClickable(false);
            circleRecordView.setIsClick(false);
            ivOriginal.setClickable(true);
            ivOriginal.setImageResource(R.drawable.original_n);
        } else {
            circleRecordView.setClickable(true);
            circleRecordView.setIsClick(true);
            ivOriginal.setClickable(false);
            ivOriginal.setImageResource(R.drawable.original_no_click);
        }

    }

    /**
     * Creates one lettered ShapeRadioButton and appends it to ll_contain. The first button gets no
     * left margin and each later one gets d45, so spacing falls only between buttons; for example,
     * A, B, C get margins 0, d45, d45.
     */
    private void addChoiceButton(final LinearLayout ll_contain, String str, final OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean item, final BaseViewHolder holder) {
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.
                LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (ll_contain.getChildCount() != 0)
            params2.setMargins(AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.d45), 0, 0, 0);
        final ShapeRadioButton shapeRadioButton = new ShapeRadioButton(ll_contain.getContext());
        shapeRadioButton.setPadding(AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.d33),
                AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.d4),
                AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.d33),
                AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.d4));
        shapeRadioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.font_size5));
        shapeRadioButton.setTextColor(AppContext.getContext().getResources().getColor(R.color.black));
        // The default background and radio circle are removed, so the button shows only the
        // rounded shape built from the radius, stroke and solid colour settings.
        shapeRadioButton.setBackground(null);
        shapeRadioButton.setButtonDrawable(null);
        shapeRadioButton.setRadius(AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.d17));
        shapeRadioButton.setSolidColor(AppContext.getContext().getResources().getColor(R.color.white));
        shapeRadioButton.setStrokeColor(AppContext.getContext().getResources().getColor(R.color.black));
        shapeRadioButton.setStrokeWidth(AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.d1));
        shapeRadioButton.setCheckedStrokeColor(AppContext.getContext().getResources().getColor(R.color.orange2));

        //选中配色
        shapeRadioButton.setCheckedTextColor(AppContext.getContext().getResources().getColor(R.color.white));
        shapeRadioButton.setCheckedSolidColor(AppContext.getContext().getResources().getColor(R.color.orange2));


        shapeRadioButton.setLayoutParams(params2);
        shapeRadioButton.setText(str);
        shapeRadioButton.applyBackground();
        shapeRadioButton.applyTextColor();

        // The buttons sit in a LinearLayout, not a RadioGroup, so nothing unchecks the others.
        // Instead, the first check makes every button in the row unclickable until the next bind
        // rebuilds them. Unchecking does nothing.
        shapeRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (listener != null) {
                        if (item.getAnswerList() == null) {

                            // The position is read at click time from getAdapterPosition, which
                            // returns RecyclerView.NO_POSITION (-1) while adapter changes for the
                            // row are still waiting for a layout pass.
                            listener.onOptionSelected(item, buttonView.getText().toString(), holder.getAdapterPosition());
                        }
                    }
                    for (int j = 0; j < ll_contain.getChildCount(); j++) {
                        CompoundButton companyView = (CompoundButton) ll_contain.getChildAt(j);
                        companyView.setClickable(false);
                    }
                }
            }
        });

        ll_contain.addView(shapeRadioButton);
    }


    /**
     * Appends one option's content to ll_contain, where str is the option letter and text the
     * option content. Content containing "http" is shown as an image beside the letter label. Any
     * other content becomes a single TextView reading the letter, a dot and the formatted text,
     * with a top margin of d14.
     */
    private void addOptionText(LinearLayout ll_contain, String str,String text) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.
                LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (text.contains("http")) {
            LinearLayout linearLayout = new LinearLayout(ll_contain.getContext());
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.
                    LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This d16 margin goes into params, which the label and the image below share; the
            // row's own param has no margin.
            params.setMargins(0, AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.d16), 0, 0);
            linearLayout.setLayoutParams(param);


            TextView sortText = new TextView(ll_contain.getContext());
            sortText.setGravity(Gravity.CENTER);
            sortText.setLayoutParams(params);
            sortText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.font_size4));
            sortText.setTextColor(AppContext.getContext().getResources().getColor(R.color.black));
            sortText.setText(str + ".");
            linearLayout.addView(sortText);


            ImageView iamge = new ImageView(ll_contain.getContext());
            iamge.setScaleType(ImageView.ScaleType.FIT_XY);
            // params is the same object sortText holds, so setting d60 here also gives the label
            // the image's d60 square size.
            params.height = AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.d60);
            params.width = AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.d60);
            iamge.setLayoutParams(params);


            // Backslashes and &nbsp; are removed so an escaped tag such as src=\"...\" splits on
            // plain quotes.
            text = text.replaceAll("\\\\","").replaceAll("&nbsp;","").trim();
            String url = "";
            // With src=, the URL is the text between the first two double quotes after the first
            // src=. For <img src="P">, splitting after src= leaves "P">, and splitting that on
            // quotes gives "", P, > so index 1 is P. Without src=, the whole cleaned text is used
            // as the URL.
            if (text.contains("src=")) {
                 url = text.split("src=")[1].split("\"")[1];
            } else {
                url = text;
            }

            ImageLoader.getInstance().displayImageWithOptions(iamge, url, null);

            linearLayout.addView(iamge);
            ll_contain.addView(linearLayout);
        } else {
            params.setMargins(0, AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.d14), 0, 0);
            TextView view = new TextView(ll_contain.getContext());
            view.setLayoutParams(params);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    AppContext.getContext().getResources().getDimensionPixelSize(com.qualevia.future.R.dimen.font_size4));
            view.setTextColor(AppContext.getContext().getResources().getColor(R.color.black));
            view.setText(str+"."+ StringUtils.formatText(text));
            ll_contain.addView(view);
        }

    }
    /**
     * Callbacks to the screen: onOptionSelected gets the item, the chosen letter and its adapter
     * position, and onRecordStop gets the record view whose recording ended.
     */
    public interface  QuestionListener{
        void onOptionSelected(OralSimulationDetailsModel.EvaluationBean.QuestionListBean.ChildQuestionListBean item, String optionName,int possion);
        void onRecordStop(CircleRecordView cv_recordVoice);
    }

}
