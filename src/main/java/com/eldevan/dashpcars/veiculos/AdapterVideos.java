/*
 * Fills a list with one row per Obj_carros, showing the image at the item's image URL through
 * Picasso and its modelo text. Row views are reused when offered, with their child views cached in
 * a ViewHolder stored as the row's tag.
 */
package com.eldevan.dashpcars.veiculos;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevan.dashpcars.R;
import com.eldevan.dashpcars.pojo.Obj_carros;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterVideos extends ArrayAdapter<Obj_carros> {

    private final Context context;
    private final List<Obj_carros> list;

    static class ViewHolder {
        ImageView imagem;
        protected TextView titulo;
    }

    public AdapterVideos(Context context, List<Obj_carros> list) {
        super(context, R.layout.item, list);
        this.context = context;
        this.list = list;
    }


    @Override
    public View getView(int i, View view, ViewGroup parent) {
        View rowView = view;
        if (rowView == null) {
            // The cast requires the adapter to be built with an Activity context; any other
            // Context fails here with a ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            // create a new view of my layout and inflate it in the row
            rowView = inflater.inflate(R.layout.item, null);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.imagem = (ImageView) rowView.findViewById(R.id.thumbnail);
            viewHolder.titulo = (TextView) rowView.findViewById(R.id.video_title);
            rowView.setTag(viewHolder);
        }

        ViewHolder holder = (ViewHolder) rowView.getTag();
        // Image and text are set on every call, so a reused row shows the current position's data
        // rather than the data it was created for.
        Picasso.with(context).load(list.get(i).getUrl_imagem()).placeholder(null).into(holder.imagem);
        holder.titulo.setText(list.get(i).getModelo());

        return rowView;


    }
}
