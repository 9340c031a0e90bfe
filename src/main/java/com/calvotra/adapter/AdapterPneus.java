/*
 * Shows tire records in a RecyclerView list, picking a tire-design image and a status icon and
 * label for each row from its fields, and narrowing the rows with a text-and-status search. Two
 * lists are kept: `listaAdapterOriginal` is what every search runs against, and `listaAdapter` is
 * what is drawn and counted. Both start as the same list passed to the constructor. The `Filter`
 * from `getFilter` replaces only the displayed list. `addPneus` replaces only the source list.
 * Taps go to the `ItemClickListener`, and long presses go to the drag-and-drop listener, which
 * also backs the `DragListener` made by `getDragInstance`.
 */
package com.calvotra.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.R;
import com.calvotra.interfaces.InterfaceListenerDragAndDrop;
import com.calvotra.interfaces.ItemClickListener;
import com.calvotra.mdfuncitons.DragListener;
import com.calvotra.model.PneusEstoqueReformaSucataRecapagemUiModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterPneus extends RecyclerView.Adapter<AdapterPneus.MyViewHolder> {

    /**
     * Rows currently drawn; after a search this is the filtered list, otherwise it is the same
     * list as the source.
     */
    private List<PneusEstoqueReformaSucataRecapagemUiModel> listaAdapter;
    /**
     * Full list that each search filters; it is the one `addPneus` replaces.
     */
    private List<PneusEstoqueReformaSucataRecapagemUiModel> listaAdapterOriginal;
    private Context context;
    private ItemClickListener itemClickListener;
    private InterfaceListenerDragAndDrop interfaceListenerDragAndDrop;

    /**
     * The one list argument is stored in both fields, so changes made to it through either field
     * show in both until a search or `addPneus` swaps one of them.
     */
    public AdapterPneus(Context contexto, InterfaceListenerDragAndDrop interfaceListenerDragAndDrop, List<PneusEstoqueReformaSucataRecapagemUiModel> lista, ItemClickListener listener) {
        this.context = contexto;
        this.interfaceListenerDragAndDrop = interfaceListenerDragAndDrop;
        this.listaAdapter = lista;
        this.listaAdapterOriginal = lista;
        this.itemClickListener = listener;
    }

    /**
     * Each call builds a new `Filter`; the framework runs `performFiltering` off the main thread
     * and `publishResults` on it.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString;
                List<PneusEstoqueReformaSucataRecapagemUiModel> listaFiltrada;
                // An empty query brings back the whole source list (the same list object, not a
                // copy), which undoes any earlier search.
                if (charSequence.length() == 0) {
                    listaFiltrada = listaAdapterOriginal;
                } else {
                    // The whole query is lowercased, so both the text part and the status code are
                    // matched in lowercase.
                    charString = charSequence.toString().toLowerCase();
                    listaFiltrada = getFilteredResults(charString);
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = listaFiltrada;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the displayed list and calling `notifyDataSetChanged` redraws every
                // row, because no finer change events are sent.
                listaAdapter = (List<PneusEstoqueReformaSucataRecapagemUiModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * The query is expected as "text;status", where a single space stands for an empty part; for
     * example " ;e0002" filters by status only, "abc; " by text only, and "abc;e0002" by both.
     */
    protected List<PneusEstoqueReformaSucataRecapagemUiModel> getFilteredResults(String constraint) {
        List<PneusEstoqueReformaSucataRecapagemUiModel> listaFiltrada = new ArrayList<>();
        String[] splitSearch = constraint.split(";");
        // Status-only search: an item is kept when its lowercased `estat` equals the status part
        // exactly; items with a null `estat` are never kept.
        if (splitSearch[0].equals(" ") && !splitSearch[1].equals(" ")) {
            for (PneusEstoqueReformaSucataRecapagemUiModel item : listaAdapterOriginal) {
                if (item.getEstat() != null && item.getEstat().toLowerCase().equals(splitSearch[1])) {
                    listaFiltrada.add(item);
                }
            }
        }
        else if (!splitSearch[0].equals(" ") && splitSearch[1].equals(" ")) {
            // Text-only search: an item is kept when the text part appears anywhere in any one of
            // `equnr`, `invnr`, `herst` or `serge`; for "12" this matches an `invnr` of "A120".
            for (PneusEstoqueReformaSucataRecapagemUiModel item : listaAdapterOriginal) {
                if (item.getEqunr().toLowerCase().contains(splitSearch[0])
                        || item.getInvnr().toLowerCase().contains(splitSearch[0])
                        || item.getHerst().toLowerCase().contains(splitSearch[0])
                        || item.getSerge().toLowerCase().contains(splitSearch[0])) {
                    listaFiltrada.add(item);
                }
            }
        }
        else {
            // Both parts given: an item must match the text part as in the text-only case and also
            // have a lowercased `estat` equal to the status part.
            for (PneusEstoqueReformaSucataRecapagemUiModel item : listaAdapterOriginal) {
                if (item.getEqunr().toLowerCase().contains(splitSearch[0])
                        || item.getInvnr().toLowerCase().contains(splitSearch[0])
                        || item.getHerst().toLowerCase().contains(splitSearch[0])
                        || item.getSerge().toLowerCase().contains(splitSearch[0])) {
                    if(item.getEstat() != null && item.getEstat().toLowerCase().equals(splitSearch[1])){
                        listaFiltrada.add(item);
                    }
                }
            }
        }
        return listaFiltrada;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //Configurar recyclerview
        View itemLista = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lista_pneus, parent, false);
        return new MyViewHolder(itemLista);
    }

    /**
     * Fills a recycled row from the item at `position` in the displayed list, so positions always
     * refer to the filtered rows.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        //Recuperar pneu
        PneusEstoqueReformaSucataRecapagemUiModel pneusEstoqueReformaSucataRecapagemUiModel = listaAdapter.get(position);

        //Carregar pneu
        String[] tags = {
                pneusEstoqueReformaSucataRecapagemUiModel.getDesenhoPneu(),
                pneusEstoqueReformaSucataRecapagemUiModel.getEqunr(),
                context.getString(R.string.estoque)
        };

        // Only a design value of exactly "D" gets the directional image; any other value gets the
        // traction image.
        if (pneusEstoqueReformaSucataRecapagemUiModel.getDesenhoPneu().equals("D")) {
            holder.imageViewListaPneu.setImageResource(R.drawable.pneu_direcional);
        } else {
            holder.imageViewListaPneu.setImageResource(R.drawable.pneu_tracionado);
        }

        // The listener is set again on every bind so it captures the item now shown in this
        // recycled row, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(pneusEstoqueReformaSucataRecapagemUiModel);
                }
            }
        });

        // Each known status code sets the icon, caps its width at 12 px, and sets the label; a
        // null `estat` leaves both views untouched.
        if (pneusEstoqueReformaSucataRecapagemUiModel.getEstat() != null) {
            switch (pneusEstoqueReformaSucataRecapagemUiModel.getEstat()) {
                // Both calls pairs run in order, so this code ends up showing the analysis icon
                // and label, the same as the default case.
                case "E0012":
                    holder.imageViewListaIdent.setImageResource(R.drawable.ic_status_avaliacao);
                    holder.imageViewListaIdent.setMaxWidth(12);
                    holder.textViewListaStatus.setText(R.string.avaliacao_adap_pneu);
                    holder.imageViewListaIdent.setImageResource(R.drawable.ic_baseline_analytics_24);
                    holder.imageViewListaIdent.setMaxWidth(12);
                    holder.textViewListaStatus.setText(R.string.analise_adap_pneu);

                    break;
                case "E0002":
                    holder.imageViewListaIdent.setImageResource(R.drawable.ic_status_disponivel);
                    holder.imageViewListaIdent.setMaxWidth(12);
                    holder.textViewListaStatus.setText(R.string.disponivel_adapter);
                    break;
                case "E0014":
                    holder.imageViewListaIdent.setImageResource(R.drawable.icon_stock_pneu_55);
                    holder.imageViewListaIdent.setMaxWidth(12);
                    holder.imageViewListaIdent.setMaxHeight(12);
                    holder.textViewListaStatus.setText(R.string.almoxarifado_adap_pneu);
                    break;
                case "E0005":
                    holder.imageViewListaIdent.setImageResource(R.drawable.ic_status_sucata);
                    holder.imageViewListaIdent.setMaxWidth(12);
                    holder.textViewListaStatus.setText(R.string.sucata_adap_pneu);
                    break;
                case "E0003":
                    holder.imageViewListaIdent.setImageResource(R.drawable.ic_status_recapagem);
                    holder.imageViewListaIdent.setMaxWidth(12);
                    holder.textViewListaStatus.setText(R.string.recapagem_adap_pneu);
                    break;

                case "E0007":
                    holder.imageViewListaIdent.setImageResource(R.drawable.ic_status_reforma);
                    holder.imageViewListaIdent.setMaxWidth(12);
                    holder.textViewListaStatus.setText(R.string.conserto_adap_pneu);
                    break;
                // Any unlisted status code falls back to the analysis icon and label.
                default:
                    holder.imageViewListaIdent.setImageResource(R.drawable.ic_baseline_analytics_24);
                    holder.imageViewListaIdent.setMaxWidth(12);
                    holder.textViewListaStatus.setText(R.string.analise_adap_pneu);
                    break;
            }
        }

        holder.textViewListaNumEquip.setText(pneusEstoqueReformaSucataRecapagemUiModel.getEqunr());
        holder.textViewListaNumFogo.setText(pneusEstoqueReformaSucataRecapagemUiModel.getInvnr());
        // A missing or empty dimension is shown as "N/A" instead of a blank field.
        if (pneusEstoqueReformaSucataRecapagemUiModel.getDescDimensao() != null && !pneusEstoqueReformaSucataRecapagemUiModel.getDescDimensao().equals("")) {
            holder.textViewListaDimensao.setText(pneusEstoqueReformaSucataRecapagemUiModel.getDescDimensao());
        } else {
            holder.textViewListaDimensao.setText("N/A");
        }

        holder.textViewListaFabricanteNome.setText(pneusEstoqueReformaSucataRecapagemUiModel.getHerst());
        holder.textViewListaFabricanteCod.setText(pneusEstoqueReformaSucataRecapagemUiModel.getSerge());

        //Configurar drag drop
        holder.linearLayoutListaPneus.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the regular click listener does not
                // also fire for it.
                interfaceListenerDragAndDrop.onLongClickListener(view);
                return true;
            }
        });
        // The row layout carries the design, the equipment number and the stock label as its tag,
        // set fresh on each bind to match the current item.
        holder.linearLayoutListaPneus.setTag(tags);
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the row count follows the last search result.
        return listaAdapter.size();
    }

    /**
     * Returns the stored source list itself, so changes made by the caller show up in later
     * searches.
     */
    public List<PneusEstoqueReformaSucataRecapagemUiModel> getPneusEstoqueOriginal() {
        return listaAdapterOriginal;
    }

    /**
     * Returns the list currently displayed, which may be a filtered subset.
     */
    public List<PneusEstoqueReformaSucataRecapagemUiModel> getPneusEstoque() {
        return listaAdapter;
    }

    /**
     * Makes a new `DragListener` on each call; when no drag-and-drop listener was given it logs an
     * error and returns null, so callers must check for null.
     */
    public DragListener getDragInstance() {
        if (interfaceListenerDragAndDrop != null) {
            return new DragListener(context, interfaceListenerDragAndDrop);
        } else {
            Log.e("AdapterPneus", "Listener wasn't initialized!");
            return null;
        }
    }

    /**
     * Only the search source is replaced; nothing is redrawn, and the new items appear only after
     * the next filter run.
     */
    public void addPneus(List<PneusEstoqueReformaSucataRecapagemUiModel> pneusEstoque){
        this.listaAdapterOriginal = pneusEstoque;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageViewListaPneu, imageViewListaIdent;
        TextView textViewListaNumEquip, textViewListaNumFogo,
                textViewListaDimensao, textViewListaFabricanteNome, textViewListaFabricanteCod, textViewListaStatus;
        LinearLayout linearLayoutListaPneus;
        View viewDivider;
        CardView cardViewListItems;

        /**
         * Looks up every row view once, so binding does not repeat `findViewById` for each item.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            //Config
            imageViewListaPneu = itemView.findViewById(R.id.imageViewListaPneu);
            imageViewListaIdent = itemView.findViewById(R.id.imageViewListaIdent);
            textViewListaNumEquip = itemView.findViewById(R.id.textViewListaNumEquip);
            textViewListaNumFogo = itemView.findViewById(R.id.textViewListaNumFogo);
            textViewListaDimensao = itemView.findViewById(R.id.textViewListaDimensao);
            textViewListaFabricanteNome = itemView.findViewById(R.id.textViewListaFabricanteNome);
            textViewListaFabricanteCod = itemView.findViewById(R.id.textViewListaFabricanteCod);
            textViewListaStatus = itemView.findViewById(R.id.textViewListaStatus);
            linearLayoutListaPneus = itemView.findViewById(R.id.linearLayoutListaPneus);
            viewDivider = itemView.findViewById(R.id.viewDivider);
            cardViewListItems = itemView.findViewById(R.id.cardViewListItems);
        }
    }
}
