/*
 * Shows one editable row per tire movement entry and writes the typed calibragem value and the
 * five sulco values back into shared model lists. The constructor takes the movement list that
 * drives the rows, plus two lists of per-tire UI models. onBindViewHolder fills each row and
 * raises the vinculando flag around its setText calls. TextChangListener, attached once per
 * holder, copies each focused edit into the row's LogMovimentacoesPneus and into the model whose
 * equnr matches the row label, found through getIndexObject. The lists are held by reference, so
 * every edit lands in the caller's own objects.
 */
package com.calvotra.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.R;
import com.calvotra.model.LogMovimentacoesPneus;
import com.calvotra.model.PneusAfericaoUiModel;
import com.calvotra.model.PneusCalibragemUiModel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * Row contents come only from listaAdapter; pneusAfericao and pneusCalibragem are written by the
 * text watchers and never read for display.
 */
public class AdapterLogModificacao extends RecyclerView.Adapter<AdapterLogModificacao.MyViewHolder> {
    /**
     * Used to read the chassis, calibragem and afericao string resources that steer both binding
     * and lookup.
     */
    private Context context;
    private List<LogMovimentacoesPneus> listaAdapter;
    /**
     * Matched to rows by equnr, not by position, so its order need not follow listaAdapter.
     */
    private List<PneusAfericaoUiModel> pneusAfericao;
    private List<PneusCalibragemUiModel> pneusCalibragem;
    /**
     * True only while onBindViewHolder runs its six setText calls. It lives on the adapter, so it
     * covers every holder at once. It works because setText calls the watchers synchronously,
     * before the flag is cleared again.
     */
    private boolean vinculando;

    /**
     * Views are looked up once per inflated layout. The holder is then reused across positions, so
     * nothing in it belongs to one item except what onBindViewHolder sets.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewPopUpHodPneu;
        TextView textViewPopUpHodPosInicial;
        TextView textViewPopUpHodPosFinal;
        EditText editTextPopUpHodCalibragem;
        EditText editTextPopUpHodSulco01;
        EditText editTextPopUpHodSulco02;
        EditText editTextPopUpHodSulco03;
        EditText editTextPopUpHodSulco04;
        EditText editTextPopUpHodSulco05;

        public MyViewHolder(View view) {
            super(view);
            this.textViewPopUpHodPneu = (TextView) view.findViewById(R.id.textViewPopUpHodPneu);
            this.textViewPopUpHodPosInicial = (TextView) view.findViewById(R.id.textViewPopUpHodPosInicial);
            this.textViewPopUpHodPosFinal = (TextView) view.findViewById(R.id.textViewPopUpHodPosFinal);
            this.editTextPopUpHodCalibragem = (EditText) view.findViewById(R.id.editTextPopUpHodCalibragem);
            this.editTextPopUpHodSulco01 = (EditText) view.findViewById(R.id.editTextPopUpHodSulco01);
            this.editTextPopUpHodSulco02 = (EditText) view.findViewById(R.id.editTextPopUpHodSulco02);
            this.editTextPopUpHodSulco03 = (EditText) view.findViewById(R.id.editTextPopUpHodSulco03);
            this.editTextPopUpHodSulco04 = (EditText) view.findViewById(R.id.editTextPopUpHodSulco04);
            this.editTextPopUpHodSulco05 = (EditText) view.findViewById(R.id.editTextPopUpHodSulco05);
            // Each of the six fields gets its own watcher bound to this holder. All six run the
            // same focus-based dispatch, so which watcher fires does not decide which value is
            // written.
            this.editTextPopUpHodCalibragem.addTextChangedListener(new TextChangListener(this));
            this.editTextPopUpHodSulco01.addTextChangedListener(new TextChangListener(this));
            this.editTextPopUpHodSulco02.addTextChangedListener(new TextChangListener(this));
            this.editTextPopUpHodSulco03.addTextChangedListener(new TextChangListener(this));
            this.editTextPopUpHodSulco04.addTextChangedListener(new TextChangListener(this));
            this.editTextPopUpHodSulco05.addTextChangedListener(new TextChangListener(this));
        }
    }

    /**
     * Inner class so it can reach the adapter's lists, context and vinculando flag directly.
     */
    class TextChangListener implements TextWatcher {
        /**
         * Gives the watcher the row's current adapter position and its tire label, which stay
         * correct after the holder is rebound to another item.
         */
        private MyViewHolder viewHolder;

        @Override // android.text.TextWatcher
        public void afterTextChanged(Editable editable) {
        }

        @Override // android.text.TextWatcher
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        public TextChangListener(MyViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override // android.text.TextWatcher
        public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Every field's watcher runs on any text change, including the setText calls in
            // onBindViewHolder, so edits are written back only when one of the six fields has
            // focus and no row is being bound. Text set while binding a row leaves the models
            // untouched.
            try {
            if (!AdapterLogModificacao.this.vinculando && (this.viewHolder.editTextPopUpHodCalibragem.hasFocus() || this.viewHolder.editTextPopUpHodSulco01.hasFocus() || this.viewHolder.editTextPopUpHodSulco02.hasFocus() || this.viewHolder.editTextPopUpHodSulco03.hasFocus() || this.viewHolder.editTextPopUpHodSulco04.hasFocus() || this.viewHolder.editTextPopUpHodSulco05.hasFocus())) {
                // Fields are tested in a fixed order, calibragem first and then sulco 01 to 05,
                // and only the first focused one is copied. The same value goes to the row's log
                // entry and to the per-tire model with the same equnr.
                if (this.viewHolder.editTextPopUpHodCalibragem.hasFocus()) {
                    // Empty text stores BigDecimal zero in both models. Other text is parsed as
                    // typed, so "32.5" is stored with scale 1 and shows again as "32.5" on the
                    // next bind.
                    if (!this.viewHolder.editTextPopUpHodCalibragem.getText().toString().equals("")) {
                        ((LogMovimentacoesPneus) AdapterLogModificacao.this.listaAdapter.get(this.viewHolder.getAdapterPosition())).setCalibragem(new BigDecimal(this.viewHolder.editTextPopUpHodCalibragem.getText().toString()));
                        ((PneusCalibragemUiModel) AdapterLogModificacao.this.pneusCalibragem.get(getIndexObject(this.viewHolder.textViewPopUpHodPneu.getText().toString(), AdapterLogModificacao.this.context.getString(R.string.calibragem)))).setCalibragem(new BigDecimal(this.viewHolder.editTextPopUpHodCalibragem.getText().toString()));
                    } else {
                        ((LogMovimentacoesPneus) AdapterLogModificacao.this.listaAdapter.get(this.viewHolder.getAdapterPosition())).setCalibragem(new BigDecimal(0));
                        ((PneusCalibragemUiModel) AdapterLogModificacao.this.pneusCalibragem.get(getIndexObject(this.viewHolder.textViewPopUpHodPneu.getText().toString(), AdapterLogModificacao.this.context.getString(R.string.calibragem)))).setCalibragem(new BigDecimal(0));
                    }
                } else if (this.viewHolder.editTextPopUpHodSulco01.hasFocus()) {
                    // Same pattern as calibragem, but the tire is looked up in pneusAfericao. The
                    // key is read from the row's label, which onBindViewHolder filled from
                    // getEqunr.
                    if (!this.viewHolder.editTextPopUpHodSulco01.getText().toString().equals("")) {
                        ((LogMovimentacoesPneus) AdapterLogModificacao.this.listaAdapter.get(this.viewHolder.getAdapterPosition())).setSulco01(new BigDecimal(this.viewHolder.editTextPopUpHodSulco01.getText().toString()));
                        ((PneusAfericaoUiModel) AdapterLogModificacao.this.pneusAfericao.get(getIndexObject(this.viewHolder.textViewPopUpHodPneu.getText().toString(), AdapterLogModificacao.this.context.getString(R.string.afericao)))).setSulco01(new BigDecimal(this.viewHolder.editTextPopUpHodSulco01.getText().toString()));
                    } else {
                        ((LogMovimentacoesPneus) AdapterLogModificacao.this.listaAdapter.get(this.viewHolder.getAdapterPosition())).setSulco01(new BigDecimal(0));
                        ((PneusAfericaoUiModel) AdapterLogModificacao.this.pneusAfericao.get(getIndexObject(this.viewHolder.textViewPopUpHodPneu.getText().toString(), AdapterLogModificacao.this.context.getString(R.string.afericao)))).setSulco01(new BigDecimal(0));
                    }
                } else if (this.viewHolder.editTextPopUpHodSulco02.hasFocus()) {
                    if (!this.viewHolder.editTextPopUpHodSulco02.getText().toString().equals("")) {
                        ((LogMovimentacoesPneus) AdapterLogModificacao.this.listaAdapter.get(this.viewHolder.getAdapterPosition())).setSulco02(new BigDecimal(this.viewHolder.editTextPopUpHodSulco02.getText().toString()));
                        ((PneusAfericaoUiModel) AdapterLogModificacao.this.pneusAfericao.get(getIndexObject(this.viewHolder.textViewPopUpHodPneu.getText().toString(), AdapterLogModificacao.this.context.getString(R.string.afericao)))).setSulco02(new BigDecimal(this.viewHolder.editTextPopUpHodSulco02.getText().toString()));
                    } else {
                        ((LogMovimentacoesPneus) AdapterLogModificacao.this.listaAdapter.get(this.viewHolder.getAdapterPosition())).setSulco02(new BigDecimal(0));
                        ((PneusAfericaoUiModel) AdapterLogModificacao.this.pneusAfericao.get(getIndexObject(this.viewHolder.textViewPopUpHodPneu.getText().toString(), AdapterLogModificacao.this.context.getString(R.string.afericao)))).setSulco02(new BigDecimal(0));
                    }
                } else if (this.viewHolder.editTextPopUpHodSulco03.hasFocus()) {
                    if (!this.viewHolder.editTextPopUpHodSulco03.getText().toString().equals("")) {
                        ((LogMovimentacoesPneus) AdapterLogModificacao.this.listaAdapter.get(this.viewHolder.getAdapterPosition())).setSulco03(new BigDecimal(this.viewHolder.editTextPopUpHodSulco03.getText().toString()));
                        ((PneusAfericaoUiModel) AdapterLogModificacao.this.pneusAfericao.get(getIndexObject(this.viewHolder.textViewPopUpHodPneu.getText().toString(), AdapterLogModificacao.this.context.getString(R.string.afericao)))).setSulco03(new BigDecimal(this.viewHolder.editTextPopUpHodSulco03.getText().toString()));
                    } else {
                        ((LogMovimentacoesPneus) AdapterLogModificacao.this.listaAdapter.get(this.viewHolder.getAdapterPosition())).setSulco03(new BigDecimal(0));
                        ((PneusAfericaoUiModel) AdapterLogModificacao.this.pneusAfericao.get(getIndexObject(this.viewHolder.textViewPopUpHodPneu.getText().toString(), AdapterLogModificacao.this.context.getString(R.string.afericao)))).setSulco03(new BigDecimal(0));
                    }
                } else if (this.viewHolder.editTextPopUpHodSulco04.hasFocus()) {
                    if (!this.viewHolder.editTextPopUpHodSulco04.getText().toString().equals("")) {
                        ((LogMovimentacoesPneus) AdapterLogModificacao.this.listaAdapter.get(this.viewHolder.getAdapterPosition())).setSulco04(new BigDecimal(this.viewHolder.editTextPopUpHodSulco04.getText().toString()));
                        ((PneusAfericaoUiModel) AdapterLogModificacao.this.pneusAfericao.get(getIndexObject(this.viewHolder.textViewPopUpHodPneu.getText().toString(), AdapterLogModificacao.this.context.getString(R.string.afericao)))).setSulco04(new BigDecimal(this.viewHolder.editTextPopUpHodSulco04.getText().toString()));
                    } else {
                        ((LogMovimentacoesPneus) AdapterLogModificacao.this.listaAdapter.get(this.viewHolder.getAdapterPosition())).setSulco04(new BigDecimal(0));
                        ((PneusAfericaoUiModel) AdapterLogModificacao.this.pneusAfericao.get(getIndexObject(this.viewHolder.textViewPopUpHodPneu.getText().toString(), AdapterLogModificacao.this.context.getString(R.string.afericao)))).setSulco04(new BigDecimal(0));
                    }
                } else if (this.viewHolder.editTextPopUpHodSulco05.hasFocus()) {
                    if (!this.viewHolder.editTextPopUpHodSulco05.getText().toString().equals("")) {
                        ((LogMovimentacoesPneus) AdapterLogModificacao.this.listaAdapter.get(this.viewHolder.getAdapterPosition())).setSulco05(new BigDecimal(this.viewHolder.editTextPopUpHodSulco05.getText().toString()));
                        ((PneusAfericaoUiModel) AdapterLogModificacao.this.pneusAfericao.get(getIndexObject(this.viewHolder.textViewPopUpHodPneu.getText().toString(), AdapterLogModificacao.this.context.getString(R.string.afericao)))).setSulco05(new BigDecimal(this.viewHolder.editTextPopUpHodSulco05.getText().toString()));
                    } else {
                        ((LogMovimentacoesPneus) AdapterLogModificacao.this.listaAdapter.get(this.viewHolder.getAdapterPosition())).setSulco05(new BigDecimal(0));
                        ((PneusAfericaoUiModel) AdapterLogModificacao.this.pneusAfericao.get(getIndexObject(this.viewHolder.textViewPopUpHodPneu.getText().toString(), AdapterLogModificacao.this.context.getString(R.string.afericao)))).setSulco05(new BigDecimal(0));
                    }
                }
            }
            } catch (NumberFormatException e) {
                // Partial input such as a lone sign or point keeps the stored value until it parses.
            }
        }

        // Position of the tire in the calibration or measurement list; the list size if it is not there.
        private int getIndexObject(String equnr, String tipo) {
            // Counts the entries passed before a match. Example: three calibragem entries whose
            // second has this equnr give 1.
            int i = 0;
            // Any tipo other than the calibragem resource text falls through to the afericao list,
            // so the afericao string passed by callers is never compared.
            if (tipo.equals(AdapterLogModificacao.this.context.getString(R.string.calibragem))) {
                Iterator calibragemIterator = AdapterLogModificacao.this.pneusCalibragem.iterator();
                while (calibragemIterator.hasNext()) {
                    // The first entry with an equal equnr wins; later duplicates are never
                    // reached.
                    if (((PneusCalibragemUiModel) calibragemIterator.next()).getEqunr().equals(equnr)) {
                        return i;
                    }
                    i++;
                }
                return i;
            }
            // i is still zero here, because the calibragem branch always returns.
            Iterator afericaoIterator = AdapterLogModificacao.this.pneusAfericao.iterator();
            while (afericaoIterator.hasNext()) {
                if (((PneusAfericaoUiModel) afericaoIterator.next()).getEqunr().equals(equnr)) {
                    return i;
                }
                i++;
            }
            return i;
        }
    }

    /**
     * The lists are stored, not copied, so rows and edits refer to the caller's objects;
     * vinculando starts false.
     */
    public AdapterLogModificacao(List<LogMovimentacoesPneus> listaAdapter, List<PneusAfericaoUiModel> pneusAfericao, List<PneusCalibragemUiModel> pneusCalibragem, Context context) {
        this.context = context;
        this.listaAdapter = listaAdapter;
        this.pneusAfericao = pneusAfericao;
        this.pneusCalibragem = pneusCalibragem;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself, while
        // layout parameters still come from the parent.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_lista_modificacoes, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position indexes listaAdapter directly, matching getItemCount.
        LogMovimentacoesPneus logMovimentacoesPneus = this.listaAdapter.get(position);
        // Only source values containing the chassis resource text are treated as
        // semicolon-separated; all others are shown verbatim.
        if (logMovimentacoesPneus.getPosSource().contains(this.context.getString(R.string.chassis))) {
            String[] partesOrigem = logMovimentacoesPneus.getPosSource().split(";");
            // Takes the first three parts. A value split into A, 2 and 4 displays as "A - Eixo 2 -
            // Pos 4"; any parts beyond the third are not shown.
            holder.textViewPopUpHodPosInicial.setText(partesOrigem[0] + " - Eixo " + partesOrigem[1] + " - Pos " + partesOrigem[2]);
        } else {
            holder.textViewPopUpHodPosInicial.setText(logMovimentacoesPneus.getPosSource());
        }
        // Same rule for the target position, applied independently, so source and target can use
        // different formats.
        if (logMovimentacoesPneus.getPosTarget().contains(this.context.getString(R.string.chassis))) {
            String[] partesDestino = logMovimentacoesPneus.getPosTarget().split(";");
            holder.textViewPopUpHodPosFinal.setText(partesDestino[0] + " - Eixo " + partesDestino[1] + " - Pos " + partesDestino[2]);
        } else {
            holder.textViewPopUpHodPosFinal.setText(logMovimentacoesPneus.getPosTarget());
        }
        // Set before the flag is raised, since this TextView has no watcher. The watchers later
        // read it as the key for getIndexObject.
        holder.textViewPopUpHodPneu.setText(logMovimentacoesPneus.getEqunr());
        // Raising the flag first stops a focused field's watcher from copying the newly bound
        // values into the models, for example when a holder with a focused field is rebound to
        // another item.
        this.vinculando = true;
        // A zero stored from empty input comes back as "0", not as a blank field.
        holder.editTextPopUpHodCalibragem.setText(logMovimentacoesPneus.getCalibragem().toString());
        holder.editTextPopUpHodSulco01.setText(logMovimentacoesPneus.getSulco01().toString());
        holder.editTextPopUpHodSulco02.setText(logMovimentacoesPneus.getSulco02().toString());
        holder.editTextPopUpHodSulco03.setText(logMovimentacoesPneus.getSulco03().toString());
        holder.editTextPopUpHodSulco04.setText(logMovimentacoesPneus.getSulco04().toString());
        holder.editTextPopUpHodSulco05.setText(logMovimentacoesPneus.getSulco05().toString());
        // Cleared right away, so later typing in this or any holder is copied again.
        this.vinculando = false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // One row per movement entry; the afericao and calibragem lists do not affect the count.
        return this.listaAdapter.size();
    }
}
