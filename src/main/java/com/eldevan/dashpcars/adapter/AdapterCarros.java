/*
 * Binds a list of VideoItem to rows built from the item layout. getView inflates a new row only
 * when no recycled view is offered, keeps its thumbnail and title views in a ViewHolder set as the
 * row's tag, then on every call loads the item's thumbnail URL with Picasso and sets the title
 * text. The context must be an Activity, because the inflater is taken through a cast to Activity.
 */
package com.eldevan.dashpcars.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.pojo.VideoItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterCarros extends ArrayAdapter<VideoItem> {
    static class ViewHolder {
        ImageView imagem;
        protected TextView titulo;
    }

    private final Context context;
    private final List<VideoItem> list;

    public AdapterCarros(Context context, List<VideoItem> list) {
        super(context, R.layout.item, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = view;
        if (rowView == null) {

            rowView = ((Activity) context).getLayoutInflater().inflate(
                    R.layout.item, null);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.imagem = (ImageView) rowView.findViewById(R.id.thumbnail);
            viewHolder.titulo = (TextView) rowView.findViewById(R.id.video_title);
            rowView.setTag(viewHolder);
        }

        // Recycled rows already carry their ViewHolder, so no findViewById is repeated for them.
        ViewHolder holder = (ViewHolder) rowView.getTag();
        Picasso.with(context).load(list.get(position).getThumbnailURL()).placeholder(null).into(holder.imagem);
        holder.titulo.setText(list.get(position).getTitle());

        return rowView;

    }
}
