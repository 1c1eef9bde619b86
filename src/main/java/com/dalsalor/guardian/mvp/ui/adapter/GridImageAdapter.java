/*
 * Shows a post's chosen images in a grid and passes taps on the trailing add cell back to the
 * screen. setList keeps the screen's own list, and the adapter reads and shrinks that same list,
 * so both see the same pictures. Item count and view type both come from the list size against
 * selectMax, so the add cell appears and disappears as pictures are removed or added. Neither
 * setter refreshes the grid; a change shows only once the adapter is notified.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalsalor.guardian.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked images of a post, each with a delete button, followed by an "add" cell while fewer
 * than selectMax are picked. Deleting removes the image from the list the screen handed in.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * View types; the add cell is told apart only by its position, one past the last picture.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    private final ImageAddListener mListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on pictures; once the list reaches it the add cell is dropped.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, ImageAddListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // One extra cell for "add" while room is left: 3 pictures with a limit of 9 give 4 cells,
        // and 9 pictures give 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position list.size() exists only while getItemCount added the extra cell, so with a full
        // list no cell is typed TYPE_ADD.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Cancels any image load still bound to a recycled holder, so it cannot overwrite the
            // plus icon afterwards.
            Glide.with(mContext).clear(holder.image);
            holder.image.setImageResource(android.R.drawable.ic_input_add);
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three callbacks fire; a screen overrides the one it uses and the others
                    // run as empty defaults.
                    mListener.onAddImageClick();
                    mListener.onAddPicClick();
                    mListener.onAddImage();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed file is shown when the picker made one, else the original path.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(mContext).load(path).into(holder.image);
        // Holders are recycled between both types, so a click handler left over from an add cell
        // is removed here.
        holder.image.setOnClickListener(null);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at click time, because the bind-time position goes stale after
                // an earlier picture is removed; NO_POSITION means the holder is leaving the list.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION) {
                    list.remove(index);
                    // A full notify, because a removal can also bring back the add cell (going
                    // from 9 pictures to 8 adds it).
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Called when the "add" cell is tapped. The screens name this callback differently
     * (CommentActivity onAddImageClick, ReplyFriendsActivity onAddPicClick, UploadFriendsActivity
     * onAddImage); each overrides its own and the others stay empty.
     */
    public interface ImageAddListener {
        default void onAddImageClick() {
        }

        default void onAddPicClick() {
        }

        default void onAddImage() {
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_grid_image);
            delete = itemView.findViewById(R.id.iv_grid_delete);
        }
    }
}
