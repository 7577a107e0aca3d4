/*
 * Binds each Obj_Inicio of the list to a row inflated from the given layout: the icon id goes to
 * the R.id.icone image and the text to R.id.titulo. Each ViewHolder listens on its whole row and
 * forwards clicks and long clicks to the one RecyclerInterface set on the adapter, together with
 * the holder's current adapter position. The listener field is read at click time, so
 * setRecyclerInterface works whether it is called before or after rows exist.
 */
package com.eldevan.dashpcars;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevan.dashpcars.pojo.Obj_Inicio;

import java.util.List;

/**
 * Rows of the home list: the entry's icon and text. Clicks go to the RecyclerInterface with the
 * row's position.
 */
public class RecyclerAdapterInicio extends RecyclerView.Adapter<RecyclerAdapterInicio.ViewHolder> {
    /**
     * Kept as given, not copied; binding and getItemCount read it directly, so later changes to
     * the list show only once the adapter is notified.
     */
    private List<Obj_Inicio> items;
    private int itemLayout;
    private RecyclerInterface recyclerInterface;

    public RecyclerAdapterInicio(List<Obj_Inicio> items, int itemLayout) {
        this.items = items;
        this.itemLayout = itemLayout;
    }

    /**
     * Read at each click, not at bind time, so replacing it also affects rows already on screen.
     */
    public void setRecyclerInterface(RecyclerInterface r) {
        this.recyclerInterface = r;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Obj_Inicio item = items.get(position);
        holder.imagem.setImageResource(item.getImagem());
        holder.texto.setText(item.getTexto());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView imagem;
        public TextView texto;

        public ViewHolder(View itemView) {
            super(itemView);
            imagem = (ImageView) itemView.findViewById(R.id.icone);
            texto = (TextView) itemView.findViewById(R.id.titulo);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (recyclerInterface != null) {
                // The position is taken at click time, so it stays right after rows above have
                // been inserted or removed.
                recyclerInterface.onClickListener(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // With no listener set, the long click is reported as not handled (false), so the view
            // does not treat it as consumed.
            return recyclerInterface != null && recyclerInterface.onLongClickListener(v, getAdapterPosition());
        }
    }
}
