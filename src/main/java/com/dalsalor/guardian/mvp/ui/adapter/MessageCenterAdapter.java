/*
 * Binds message-center entries to rows showing type, content, time and title. The type text
 * chooses the badge background and whether the tv_to_comment action view is shown, with its label.
 * Taps on that view go to the adapter's child-click listener rather than being handled here.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterResult.MessageResult.Message, BaseViewHolder> {

    /**
     * Needs no context, since rows are bound only from the message fields and resources.
     */
    public MessageCenterAdapter(@LayoutRes  int layoutResId, @Nullable List<MessageCenterResult.MessageResult.Message> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterResult.MessageResult.Message item) {

        helper.setText(R.id.tv_message_type,item.getType())
                .setText(R.id.tv_message_content,item.getMessage())
                .setText(R.id.tv_message_times,item.getCreate_time())
                .setText(R.id.tv_message_title,item.getTitle());
        // Registers tv_to_comment for child clicks, so whoever set the adapter's
        // OnItemChildClickListener gets its taps even while the view is hidden.
        helper.addOnClickListener(R.id.tv_to_comment);

        // Type is matched by its exact text. Every branch sets both the badge background and the
        // action view's visibility, so a recycled row carries neither over.
        if(item.getType().equals("评论")){//评论
                    helper.getView(R.id.tv_message_type).setBackgroundResource(R.drawable.message_bg_yellow);
                    helper.getView(R.id.tv_to_comment).setVisibility(View.VISIBLE);
                    // Comment messages show the action view labelled with string_withdrawls_title.
                    helper.setText(R.id.tv_to_comment,R.string.string_withdrawls_title);

        }else if(item.getType().equals("公告")){//公告
                    helper.getView(R.id.tv_message_type).setBackgroundResource(R.drawable.message_bg_red);
                    helper.getView(R.id.tv_to_comment).setVisibility(View.INVISIBLE);

        }else if(item.getType().equals("提现")){
                    helper.getView(R.id.tv_message_type).setBackgroundResource(R.drawable.message_bg_green);
                    helper.getView(R.id.tv_to_comment).setVisibility(View.INVISIBLE);
        }else {

                    // Any other type text falls through to here, and only ctype 9 shows the action
                    // view, labelled string_gift_pop; both cases use the green badge.
                    if(item.getCtype()==9){
                        helper.getView(R.id.tv_message_type).setBackgroundResource(R.drawable.message_bg_green);
                        helper.getView(R.id.tv_to_comment).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_to_comment,R.string.string_gift_pop);
                    }else {
                        helper.getView(R.id.tv_message_type).setBackgroundResource(R.drawable.message_bg_green);
                        helper.getView(R.id.tv_to_comment).setVisibility(View.INVISIBLE);
                    }




        }

    }
}
