/*
 * Moves a tire between three places on a tire screen (the chassis slots, the spare layout and a
 * RecyclerView of stock tires) when one view is dropped on another. It keeps the ConfigsAndModels
 * lists, the tire map and the movement log in step with the views. An instance serves one drop,
 * holding the target and the dragged view, and each drag method handles one origin, branching on
 * the target's id. Every move reads date/time, pressure and tread from the form beside the passed
 * view, builds or updates a record for the destination, rewrites the String[] view tags to name
 * the tire's new location, and replaces that tire's log entry. onPreencherAfericaoCalibragem turns
 * the same form values into reading records, and getIndexObject is the lookup they all share.
 */
package com.calvotra.mdfuncitons;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.R;
import com.calvotra.adapter.AdapterPneus;
import com.calvotra.interfaces.InterfaceListenerDragAndDrop;
import com.calvotra.model.ConfigsAndModels;
import com.calvotra.model.LogMovimentacoesPneus;
import com.calvotra.model.MapaPneusUiModel;
import com.calvotra.model.PneusAfericaoUiModel;
import com.calvotra.model.PneusCalibragemUiModel;
import com.calvotra.model.PneusEstepesMobUiModel;
import com.calvotra.model.PneusEstoqueReformaSucataRecapagemUiModel;
import com.calvotra.model.PneusVeiculoUiModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * One instance serves one drop: the two views from the constructor stay fixed, and the methods
 * read and rewrite their String[] tags in place. The dragged view's tag holds [0] the design value
 * (only "D" is tested), [1] the equnr and [2] the location word getIndexObject switches on. A slot
 * layout's tag holds [0] the axle key matched against the map, [1] the position code (LDI, LDE,
 * LEI, LEE) and [2] the equnr now in it, or "" once emptied.
 */
public class MovimentacaoPneu {

    /**
     * Used only to create the TextView and ImageView children that are added to slot layouts.
     */
    private Context context;
    /**
     * Receives the click and long-click events of the ImageView that onEstoqueDrag creates for a
     * tire leaving stock; no other method uses it.
     */
    private InterfaceListenerDragAndDrop interfaceListenerDragAndDrop;
    /**
     * Application-wide store reached by casting the application context; the moves hand it each
     * changed record through estepeToPneuEstoque, pneuVeiculoToPneuEstoque, pneuEstoqueToEstepeMob
     * or pneuEstoqueToPneuVeiculo, and each new log entry through criarMovimentacaoPneu.
     */
    private ConfigsAndModels configsAndModels;

    /**
     * Tires mounted on the chassis, taken from the store in the constructor; moves onto the
     * chassis add to it, and moves to stock or spare remove by the index getIndexObject returns
     * for "Chassi".
     */
    private List<PneusVeiculoUiModel> pneusVeiculo;
    /**
     * Spare tires from the store; read by getIndexObject for "Estepe" and by the Estepe cases of
     * onPreencherAfericaoCalibragem, but never added to or removed from directly in this class.
     */
    private List<PneusEstepesMobUiModel> pneusEstepe;
    /**
     * Tire map whose entries carry an axle key (eixoEqunrPos) and four slot groups (Ldi, Lde, Lei,
     * Lee); each move edits the first entry whose key equals a slot's tag[0].
     */
    private List<MapaPneusUiModel> mapaPneus;
    /**
     * The adapter's current stock list. It is assigned only inside onEstoqueDrag, so
     * getIndexObject's stock case and the default branches of onPreencherAfericaoCalibragem need
     * onEstoqueDrag to have run on this instance first.
     */
    private List<PneusEstoqueReformaSucataRecapagemUiModel> pneusEstoqueReformaSucataRecapagem;
    /**
     * The adapter's list of originally loaded stock tires, also assigned only in onEstoqueDrag;
     * getIndexObject searches it for "EstoqueOriginal", and onEstoqueDrag compares its size with
     * the current list to decide on a second removal.
     */
    private List<PneusEstoqueReformaSucataRecapagemUiModel> pneusEstoqueReformaSucataRecapagemOriginal;
    /**
     * Movement log from the store. Each move drops the first entry with the tire's equnr and
     * appends a fresh one, so a tire keeps one entry holding its latest move as long as it had at
     * most one before.
     */
    private List<LogMovimentacoesPneus> logMovimentacoesPneus;

    /*
     * viewOnDrop: View na qual o objeto abraçará/receberá
     * viewSourceToTarget: View escolhida como alvo
     * context: Contexto atual
     * */

    private View viewOnDrop, viewSourceToTarget;

    /**
     * Keeps the drop target and dragged view and takes four list references from the store; the
     * two stock-list fields stay unset until onEstoqueDrag assigns them from the adapter.
     */
    public MovimentacaoPneu(View viewOnDrop, View viewSourceToTarget, Context context, InterfaceListenerDragAndDrop interfaceListenerDragAndDrop) {

        /*
         * viewOnDrop: View na qual o objeto abraçará/receberá
         * viewSourceToTarget: View escolhida como alvo
         * context: Contexto atual
         * */
        this.viewOnDrop = viewOnDrop;
        this.viewSourceToTarget = viewSourceToTarget;
        this.context = context;
        this.interfaceListenerDragAndDrop = interfaceListenerDragAndDrop;

        // The application object must be a ConfigsAndModels, or this cast throws
        // ClassCastException before any list is read.
        configsAndModels = (ConfigsAndModels) context.getApplicationContext();
        pneusVeiculo = configsAndModels.getListaPneus();
        pneusEstepe = configsAndModels.getListaPneusEstepeMobile();
        mapaPneus = configsAndModels.getListaMapaPneus();
        logMovimentacoesPneus = configsAndModels.getLogMovimentacoesPneus();

    }

    /**
     * Handles a spare tire dropped either on the stock RecyclerView or on a chassis slot. Both
     * paths read the form beside viewEstepeOnDrag, detach the dragged view, pass the spare record
     * to estepeToPneuEstoque, rewrite tag[2] and log the move with source "Estepe". The stock path
     * adds a stock record to the adapter; the chassis path adds a vehicle record, fills the map
     * slot and rebuilds the slot layout with a number label and the dragged view.
     */
    public void onEstepeDrag(View viewEstepeOnDrag) {
        Spinner spinnerStatusSucata, spinnerMotivoRetirada;
        // viewEstepeOnDrag must sit directly in a ConstraintLayout that also holds the date/time
        // TextView, the pressure field, the five tread fields and the spinners, since each is
        // found by id there; a missing id gives null and the first call on it throws.
        ConstraintLayout constraintLayoutParent = (ConstraintLayout) viewEstepeOnDrag.getParent();
        TextView textViewNovaAferiDataHora = constraintLayoutParent.findViewById(R.id.textViewNovaAferiDataHora);
        EditText editTextCalibragem = constraintLayoutParent.findViewById(R.id.editTextNovaAferiCalibragem);
        EditText editTextNovaAferiSulco01 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco01);
        EditText editTextNovaAferiSulco02 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco02);
        EditText editTextNovaAferiSulco03 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco03);
        EditText editTextNovaAferiSulco04 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco04);
        EditText editTextNovaAferiSulco05 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco05);
        spinnerStatusSucata = constraintLayoutParent.findViewById(R.id.spinnerNovaAferiStatus);
        spinnerMotivoRetirada = constraintLayoutParent.findViewById(R.id.spinnerMotivoRetirada);


        // Read before the view is detached so [1] and [2] can locate the spare record; the same
        // array object stays on the view and is rewritten below.
        String[] viewSourceToTargetTag = (String[]) viewSourceToTarget.getTag();/*Guarda as informações da Tag da View*/
        LinearLayout parentSource = (LinearLayout) viewSourceToTarget.getParent();/*Pegando o Pai da View*/
        // Detached first because a View can have only one parent; the chassis branch adds it to
        // the target slot at the end, while in the stock branch it stays detached and the adapter
        // row stands for the tire.
        parentSource.removeView(viewSourceToTarget);/*Retirando a View do pai*/

        // Splits the form's date/time text at " - " into part [0] and part [1]. Text without that
        // separator gives a one-element array, and any later read of [1] throws
        // ArrayIndexOutOfBoundsException.
        String[] dateTimeArray = textViewNovaAferiDataHora.getText().toString().split(" - ");
        // getIndexObject runs while tag[2] still names the spare location, so it searches
        // pneusEstepe; an equnr missing from that list yields the list size and get throws
        // IndexOutOfBoundsException.
        PneusEstepesMobUiModel pneusEstepeMob = pneusEstepe.get(getIndexObject(viewSourceToTargetTag[1] /*Equnr*/, viewSourceToTargetTag[2] /*Onde ele está atualmente*/));

        // Makes the dragged view visible again whatever state the drag left it in, before either
        // branch decides whether it is re-added.
        viewSourceToTarget.setVisibility(View.VISIBLE);

        // The stock RecyclerView is recognised by its id; any other target goes to the else branch
        // and is cast to a LinearLayout slot.
        if (viewOnDrop.getId() == R.id.recyclerViewPneus) {

            /*Movendo este pneu para a RecyclerView de Pneus*/
            /*Esse estepe pode estar indo para o estoque, Conserto, Recapagem ou Sucata*/
            PneusEstoqueReformaSucataRecapagemUiModel pneusEstoqueReformaSucataRecapagemUiModel = new PneusEstoqueReformaSucataRecapagemUiModel();

            // The stock record copies identity, dimension, structure and previous-reading fields
            // from the spare record one by one; eqktx is "PNEU" and mov is "X", and every record
            // the move methods build or update gets mov "X".
            pneusEstoqueReformaSucataRecapagemUiModel.setEqunr(pneusEstepeMob.getEqunr());
            pneusEstoqueReformaSucataRecapagemUiModel.setInvnr(pneusEstepeMob.getInvnr());
            pneusEstoqueReformaSucataRecapagemUiModel.setHerst(pneusEstepeMob.getHerst());
            pneusEstoqueReformaSucataRecapagemUiModel.setObjnr(pneusEstepeMob.getObjnr());
            pneusEstoqueReformaSucataRecapagemUiModel.setSerge(pneusEstepeMob.getSerge());
            pneusEstoqueReformaSucataRecapagemUiModel.setEqktx("PNEU");
            pneusEstoqueReformaSucataRecapagemUiModel.setDescDimensao(pneusEstepeMob.getDescDimensao());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldCalibragem(pneusEstepeMob.getOldCalibragem());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldSulco01(pneusEstepeMob.getOldSulco01());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldSulco02(pneusEstepeMob.getOldSulco02());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldSulco03(pneusEstepeMob.getOldSulco03());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldSulco04(pneusEstepeMob.getOldSulco04());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldSulco05(pneusEstepeMob.getOldSulco05());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldDate(pneusEstepeMob.getOldDate());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldTime(pneusEstepeMob.getOldTime());
            pneusEstoqueReformaSucataRecapagemUiModel.setPbEixo(pneusEstepeMob.getPbEixo());
            pneusEstoqueReformaSucataRecapagemUiModel.setDescTrecap(pneusEstepeMob.getDescTrecap());
            pneusEstoqueReformaSucataRecapagemUiModel.setDot(pneusEstepeMob.getDot());
            pneusEstoqueReformaSucataRecapagemUiModel.setDescEstrutura(pneusEstepeMob.getDescEstrutura());
            pneusEstoqueReformaSucataRecapagemUiModel.setSulcos(pneusEstepeMob.getSulcos());
            pneusEstoqueReformaSucataRecapagemUiModel.setMov("X");
            // Maps the status spinner label to its code; the Portuguese and English labels of one
            // choice give the same code, e.g. "E0007 - Send for Repair" and "E0007 - Enviar para
            // Conserto" both give "E0007". Any other label, including one with different spacing
            // or accents, falls to the default and yields "E0012".
            switch (spinnerStatusSucata.getSelectedItem().toString()) {
                case "E0005 - Enviar para Sucata":
                case "E0005 - Send to Scrap":
                    pneusEstoqueReformaSucataRecapagemUiModel.setEstat("E0005");
                    break;
                case "E0007 - Enviar para Conserto":
                case "E0007 - Send for Repair":
                    pneusEstoqueReformaSucataRecapagemUiModel.setEstat("E0007");
                    break;
                case "E0003 - Enviar para Recapagem":
                case "E0003 - Send for Recap":
                    pneusEstoqueReformaSucataRecapagemUiModel.setEstat("E0003");
                    break;
                case "E0002 - Disponível para Uso":
                case "E0002 - Available for Use":
                    pneusEstoqueReformaSucataRecapagemUiModel.setEstat("E0002");
                    break;
                default:
                    pneusEstoqueReformaSucataRecapagemUiModel.setEstat("E0012");
                    break;
            }
            // Part [0] of the split date/time text becomes the new date and part [1] the new time.
            pneusEstoqueReformaSucataRecapagemUiModel.setNewDate(dateTimeArray[0]);
            pneusEstoqueReformaSucataRecapagemUiModel.setNewTime(dateTimeArray[1]);
            // The pressure text is parsed with no empty check: an empty field or a comma decimal
            // such as "32,5" makes BigDecimal throw NumberFormatException, while "32.5" parses.
            pneusEstoqueReformaSucataRecapagemUiModel.setNewCalibragem(new BigDecimal(editTextCalibragem.getText().toString()));
            // Each tread field falls back to "0" when empty, so a blank field stores 0 and "7.5"
            // stores 7.5; non-numeric text still throws NumberFormatException.
            pneusEstoqueReformaSucataRecapagemUiModel.setNewSulco01(new BigDecimal(editTextNovaAferiSulco01.getText().toString().equals("") || editTextNovaAferiSulco01.getText() == null ? "0" : editTextNovaAferiSulco01.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel.setNewSulco02(new BigDecimal(editTextNovaAferiSulco02.getText().toString().equals("") || editTextNovaAferiSulco02.getText() == null ? "0" : editTextNovaAferiSulco02.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel.setNewSulco03(new BigDecimal(editTextNovaAferiSulco03.getText().toString().equals("") || editTextNovaAferiSulco03.getText() == null ? "0" : editTextNovaAferiSulco03.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel.setNewSulco04(new BigDecimal(editTextNovaAferiSulco04.getText().toString().equals("") || editTextNovaAferiSulco04.getText() == null ? "0" : editTextNovaAferiSulco04.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel.setNewSulco05(new BigDecimal(editTextNovaAferiSulco05.getText().toString().equals("") || editTextNovaAferiSulco05.getText() == null ? "0" : editTextNovaAferiSulco05.getText().toString()));
            // The design value comes from tag[0] of the dragged view, the same value the chassis
            // paths use to choose the map image.
            pneusEstoqueReformaSucataRecapagemUiModel.setDesenhoPneu(viewSourceToTargetTag[0]);


            // viewOnDrop is the stock RecyclerView here, so its adapter is cast to AdapterPneus;
            // the record joins the adapter's original list and notifyDataSetChanged redraws every
            // row.
            AdapterPneus pneuAdapter = (AdapterPneus) ((RecyclerView) viewOnDrop).getAdapter();
            pneuAdapter.getPneusEstoqueOriginal().add(pneusEstoqueReformaSucataRecapagemUiModel);
            Log.d("MEUDEBUG", "LINE 334**");
            pneuAdapter.notifyDataSetChanged();
            // Hands the spare record, fetched again by the same lookup, to the store. The lookup
            // has to run before tag[2] changes below, since afterwards the tag would send
            // getIndexObject to the stock lists.
            configsAndModels.estepeToPneuEstoque(configsAndModels.getListaPneusEstepeMobile().get(getIndexObject(viewSourceToTargetTag[1], viewSourceToTargetTag[2])));
            /*Estepe saindo*/
            viewSourceToTargetTag[2] = "Estoque";
            // Drops the first earlier log entry for this equnr; the break right after remove stops
            // the for-each before its iterator steps over the changed list. With no match nothing
            // is removed.
            int contLogMov = 0;
            for (LogMovimentacoesPneus lgPneu : logMovimentacoesPneus) {
                if (lgPneu.getEqunr().equals(pneusEstepeMob.getEqunr())) {
                    logMovimentacoesPneus.remove(contLogMov);
                    break;
                }
                contLogMov++;
            }
            // The local variable shadows the field of the same name, which is why the append below
            // goes through this.logMovimentacoesPneus.
            LogMovimentacoesPneus logMovimentacoesPneus = new LogMovimentacoesPneus();
            logMovimentacoesPneus.setEqunr(pneusEstoqueReformaSucataRecapagemUiModel.getEqunr());
            logMovimentacoesPneus.setInvnr(pneusEstoqueReformaSucataRecapagemUiModel.getInvnr());
            // Seq is set to 1; with the tire's earlier entry removed above, the new entry is the
            // only one for it.
            logMovimentacoesPneus.setSeq(1);
            logMovimentacoesPneus.setDesenhoPneu(viewSourceToTargetTag[0]);
            logMovimentacoesPneus.setSulco01(pneusEstoqueReformaSucataRecapagemUiModel.getNewSulco01());
            logMovimentacoesPneus.setSulco02(pneusEstoqueReformaSucataRecapagemUiModel.getNewSulco02());
            logMovimentacoesPneus.setSulco03(pneusEstoqueReformaSucataRecapagemUiModel.getNewSulco03());
            logMovimentacoesPneus.setSulco04(pneusEstoqueReformaSucataRecapagemUiModel.getNewSulco04());
            logMovimentacoesPneus.setSulco05(pneusEstoqueReformaSucataRecapagemUiModel.getNewSulco05());
            logMovimentacoesPneus.setCalibragem(pneusEstoqueReformaSucataRecapagemUiModel.getNewCalibragem());
            // Both ends are plain words here; moves that touch a chassis slot write the
            // "Chassi;axle key;position code" form instead.
            logMovimentacoesPneus.setPosSource("Estepe");
            logMovimentacoesPneus.setPosTarget("Estoque");
            // Both parts come from the one split at the top, so the log entry and the record carry
            // the same date/time values.
            logMovimentacoesPneus.setHourMov(dateTimeArray[0]);
            logMovimentacoesPneus.setDateMov(dateTimeArray[1]);
            this.logMovimentacoesPneus.add(logMovimentacoesPneus);
            configsAndModels.criarMovimentacaoPneu(logMovimentacoesPneus);

        } else {    /*Indo para o veículo*/
            // Chassis path: viewOnDrop must be a slot LinearLayout with a String[] tag as
            // described on the class. Its children are cleared first, dropping whatever it showed,
            // and rebuilt at the end with the new number label followed by the dragged view.
            LinearLayout verticalLinearLayout = (LinearLayout) viewOnDrop;
            /*Os pneus estão indo para outros eixos do veículo*/
            verticalLinearLayout.removeAllViews();
            String[] getTagLinear = (String[]) verticalLinearLayout.getTag();

            // The vehicle record copies the spare's fields, including fleetCat, and adds the
            // slot's axle and position taken from the target tag.
            PneusVeiculoUiModel pneusVeiculoUiModel = new PneusVeiculoUiModel();
            // The spare's position string has "ETP" swapped for the slot's position code, e.g.
            // "ETP/D/1234" with tag[1] "LDI" becomes "LDI/D/1234", the form onEstoqueDrag gives
            // spares. String.replace swaps every occurrence, not only the leading one.
            pneusVeiculoUiModel.setPosicaoPneu(pneusEstepeMob.getPosicaoPneu().replace("ETP", getTagLinear[1]));/*Excluindo a posição "ETP", dado que o pneu está saindo do estepe e indo para o veículo e/ou posição*/
            pneusVeiculoUiModel.setEqunr(pneusEstepeMob.getEqunr());
            pneusVeiculoUiModel.setInvnr(pneusEstepeMob.getInvnr());
            pneusVeiculoUiModel.setObjnr(pneusEstepeMob.getObjnr());
            pneusVeiculoUiModel.setHerst(pneusEstepeMob.getHerst());
            pneusVeiculoUiModel.setSerge(pneusEstepeMob.getSerge());
            pneusVeiculoUiModel.setFleetCat(pneusEstepeMob.getFleetCat());
            pneusVeiculoUiModel.setDescDimensao(pneusEstepeMob.getDescDimensao());
            pneusVeiculoUiModel.setOldCalibragem(pneusEstepeMob.getOldCalibragem());
            pneusVeiculoUiModel.setOldSulco01(pneusEstepeMob.getOldSulco01());
            pneusVeiculoUiModel.setOldSulco02(pneusEstepeMob.getOldSulco02());
            pneusVeiculoUiModel.setOldSulco03(pneusEstepeMob.getOldSulco03());
            pneusVeiculoUiModel.setOldSulco04(pneusEstepeMob.getOldSulco04());
            pneusVeiculoUiModel.setOldSulco05(pneusEstepeMob.getOldSulco05());
            pneusVeiculoUiModel.setOldDate(pneusEstepeMob.getOldDate());
            pneusVeiculoUiModel.setOldTime(pneusEstepeMob.getOldTime());
            pneusVeiculoUiModel.setPbEixo(pneusEstepeMob.getPbEixo());
            pneusVeiculoUiModel.setDescTrecap(pneusEstepeMob.getDescTrecap());
            pneusVeiculoUiModel.setDot(pneusEstepeMob.getDot());
            pneusVeiculoUiModel.setDescEstrutura(pneusEstepeMob.getDescEstrutura());
            pneusVeiculoUiModel.setSulcos(pneusEstepeMob.getSulcos());
            // A non-empty axle key must contain a "/", and its second "/"-separated segment
            // becomes eixoAtual, e.g. "A/2/B" gives "2"; a key without "/" makes the [1] read
            // throw. An empty key leaves eixoAtual unset.
            if (!getTagLinear[0].equals("")) {
                pneusVeiculoUiModel.setEixoAtual((getTagLinear[0].split("/"))[1]);
            }
            pneusVeiculoUiModel.setPosicaoAtual(getTagLinear[1]);
            pneusVeiculoUiModel.setNewDate(dateTimeArray[0]);
            pneusVeiculoUiModel.setNewTime(dateTimeArray[1]);
            pneusVeiculoUiModel.setNewCalibragem(new BigDecimal(editTextCalibragem.getText().toString()));
            pneusVeiculoUiModel.setNewSulco01(new BigDecimal(editTextNovaAferiSulco01.getText().toString().equals("") || editTextNovaAferiSulco01.getText() == null ? "0" : editTextNovaAferiSulco01.getText().toString()));
            pneusVeiculoUiModel.setNewSulco02(new BigDecimal(editTextNovaAferiSulco02.getText().toString().equals("") || editTextNovaAferiSulco02.getText() == null ? "0" : editTextNovaAferiSulco02.getText().toString()));
            pneusVeiculoUiModel.setNewSulco03(new BigDecimal(editTextNovaAferiSulco03.getText().toString().equals("") || editTextNovaAferiSulco03.getText() == null ? "0" : editTextNovaAferiSulco03.getText().toString()));
            pneusVeiculoUiModel.setNewSulco04(new BigDecimal(editTextNovaAferiSulco04.getText().toString().equals("") || editTextNovaAferiSulco04.getText() == null ? "0" : editTextNovaAferiSulco04.getText().toString()));
            pneusVeiculoUiModel.setNewSulco05(new BigDecimal(editTextNovaAferiSulco05.getText().toString().equals("") || editTextNovaAferiSulco05.getText() == null ? "0" : editTextNovaAferiSulco05.getText().toString()));
            pneusVeiculoUiModel.setMov("X");

            // The new record joins pneusVeiculo, so getIndexObject with "Chassi" finds it on the
            // tire's next move.
            pneusVeiculo.add(pneusVeiculoUiModel);
            // The spare record is looked up while tag[2] still holds the spare location; the tag
            // switches to "Chassi" only afterwards.
            configsAndModels.estepeToPneuEstoque(configsAndModels.getListaPneusEstepeMobile().get(getIndexObject(viewSourceToTargetTag[1], viewSourceToTargetTag[2])));
            /*Alterando o mapa dos pneus*/
            viewSourceToTargetTag[2] = "Chassi";
            // The slot's tag[2] records the equnr now mounted there; moves off a slot reset it to
            // "".
            getTagLinear[2] = pneusEstepeMob.getEqunr();

            // Updates the first map entry whose axle key equals the slot's tag[0], skipping
            // entries with a null or empty key. The group named by tag[1] gets the position
            // string, equnr, inventory number and an image name: "pneu_direcional.gif" when the
            // dragged view's tag[0] is "D", else "pneu_tracionado.gif". A code outside the four
            // cases leaves the entry unchanged, and the outer break ends the search at the first
            // matching entry.
            for (MapaPneusUiModel mapaPneusUiModel : mapaPneus) {
                if (mapaPneusUiModel.getEixoEqunrPos() != null && !mapaPneusUiModel.getEixoEqunrPos().equals("")) { /*Se não é um pneu de estepe ou se já tem pneu vazio vazio*/
                    if (mapaPneusUiModel.getEixoEqunrPos().equals(getTagLinear[0])) {/*Se for o eixo correto ele entra aqui*/

                        switch (getTagLinear[1]) {/*Posicao*/
                            case "LDI":
                                mapaPneusUiModel.setLdiPos(pneusVeiculoUiModel.getPosicaoPneu());
                                mapaPneusUiModel.setLdiEqunr(pneusVeiculoUiModel.getEqunr());
                                mapaPneusUiModel.setLdiInvnr(pneusVeiculoUiModel.getInvnr());
                                if (viewSourceToTargetTag[0].equals("D")) {
                                    mapaPneusUiModel.setLdi("pneu_direcional.gif");
                                } else {
                                    mapaPneusUiModel.setLdi("pneu_tracionado.gif");
                                }
                                break;
                            case "LDE":
                                mapaPneusUiModel.setLdePos(pneusVeiculoUiModel.getPosicaoPneu());
                                mapaPneusUiModel.setLdeEqunr(pneusVeiculoUiModel.getEqunr());
                                mapaPneusUiModel.setLdeInvnr(pneusVeiculoUiModel.getInvnr());
                                if (viewSourceToTargetTag[0].equals("D")) {
                                    mapaPneusUiModel.setLde("pneu_direcional.gif");
                                } else {
                                    mapaPneusUiModel.setLde("pneu_tracionado.gif");
                                }
                                break;
                            case "LEI":
                                mapaPneusUiModel.setLeiPos(pneusVeiculoUiModel.getPosicaoPneu());
                                mapaPneusUiModel.setLeiEqunr(pneusVeiculoUiModel.getEqunr());
                                mapaPneusUiModel.setLeiInvnr(pneusVeiculoUiModel.getInvnr());
                                if (viewSourceToTargetTag[0].equals("D")) {
                                    mapaPneusUiModel.setLei("pneu_direcional.gif");
                                } else {
                                    mapaPneusUiModel.setLei("pneu_tracionado.gif");
                                }
                                break;
                            case "LEE":
                                mapaPneusUiModel.setLeePos(pneusVeiculoUiModel.getPosicaoPneu());
                                mapaPneusUiModel.setLeeEqunr(pneusVeiculoUiModel.getEqunr());
                                mapaPneusUiModel.setLeeInvnr(pneusVeiculoUiModel.getInvnr());
                                if (viewSourceToTargetTag[0].equals("D")) {
                                    mapaPneusUiModel.setLee("pneu_direcional.gif");
                                } else {
                                    mapaPneusUiModel.setLee("pneu_tracionado.gif");
                                }
                                break;
                        }
                        break;
                    }
                }
            }
            // Same replace-the-log-entry step as the stock path, keyed on the spare's equnr, which
            // the vehicle record copied.
            int contLogMov = 0;
            for (LogMovimentacoesPneus lgPneu : logMovimentacoesPneus) {
                if (lgPneu.getEqunr().equals(pneusEstepeMob.getEqunr())) {
                    logMovimentacoesPneus.remove(contLogMov);
                    break;
                }
                contLogMov++;
            }
            LogMovimentacoesPneus logMovimentacoesPneus = new LogMovimentacoesPneus();
            logMovimentacoesPneus.setEqunr(pneusVeiculoUiModel.getEqunr());
            logMovimentacoesPneus.setInvnr(pneusVeiculoUiModel.getInvnr());
            logMovimentacoesPneus.setSeq(1);
            logMovimentacoesPneus.setDesenhoPneu(viewSourceToTargetTag[0]);
            logMovimentacoesPneus.setSulco01(pneusVeiculoUiModel.getNewSulco01());
            logMovimentacoesPneus.setSulco02(pneusVeiculoUiModel.getNewSulco02());
            logMovimentacoesPneus.setSulco03(pneusVeiculoUiModel.getNewSulco03());
            logMovimentacoesPneus.setSulco04(pneusVeiculoUiModel.getNewSulco04());
            logMovimentacoesPneus.setSulco05(pneusVeiculoUiModel.getNewSulco05());
            logMovimentacoesPneus.setCalibragem(pneusVeiculoUiModel.getNewCalibragem());
            logMovimentacoesPneus.setPosSource("Estepe");
            // Target joins "Chassi", the slot's axle key and its position code with ";", e.g. axle
            // key "A/2" and "LDI" give "Chassi;A/2;LDI".
            logMovimentacoesPneus.setPosTarget("Chassi" + ";" + getTagLinear[0] + ";" + getTagLinear[1]);
            logMovimentacoesPneus.setHourMov(dateTimeArray[0]);
            logMovimentacoesPneus.setDateMov(dateTimeArray[1]);
            // As in the other branches, the log entry is added to the list and passed to
            // criarMovimentacaoPneu.
            this.logMovimentacoesPneus.add(logMovimentacoesPneus);
            configsAndModels.criarMovimentacaoPneu(logMovimentacoesPneus);
            /*Editando a view*/
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;/*Para deixar a imagem no centro da linha*/

            // Number label shown above the tire image: the inventory number, or "" when it is
            // null, passed through addLeadingZero, which returns it unchanged.
            TextView textViewNrFogo = new TextView(context);
            textViewNrFogo.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            textViewNrFogo.setText(addLeadingZero(pneusVeiculoUiModel.getInvnr() != null ? pneusVeiculoUiModel.getInvnr() : new String("")));
            // Auto-sizing lets the text shrink or grow between 8 and 100 dip in steps of 2 to fit
            // the label's fixed 80-pixel height.
            textViewNrFogo.setAutoSizeTextTypeUniformWithConfiguration(
                    8, 100, 2,
                    TypedValue.COMPLEX_UNIT_DIP);/*Auto Ajuste do texto*/
            // Set up the LinearLayout and add the TextView
            textViewNrFogo.setBackgroundResource(R.drawable.textview_nr_fogo_aferido);
            verticalLinearLayout.setOrientation(LinearLayout.VERTICAL);

            // The label fills the width with a fixed 80-pixel height and weight 4; the tire image
            // gets weight 1 and MATCH_PARENT height, both inside the now vertical slot layout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    80, 4);
            textViewNrFogo.setLayoutParams(params);

            // Order matters: the label becomes child 0 and the image child 1, and onChassiDrag
            // later reads getChildAt(0) of a slot as its number TextView.
            verticalLinearLayout.addView(textViewNrFogo);
            viewSourceToTarget.setLayoutParams(layoutParams);

            verticalLinearLayout.addView(viewSourceToTarget);
        }
    }

    /**
     * Handles a tire dragged off a chassis slot. It first empties the source slot on screen and in
     * the map, then passes the vehicle record to pneuVeiculoToPneuEstoque before branching on the
     * target. The stock RecyclerView gets a new stock record and the vehicle record is removed;
     * another chassis slot gets the same vehicle record re-pointed to its axle and position; the
     * spare layout gets a new spare record and the vehicle record is removed. Every branch
     * rewrites the tags and replaces the tire's log entry.
     */
    public void onChassiDrag(View viewChassiOnDrag) {
        Log.d("MEUDEBUG", "LINE 374");
        Spinner spinnerStatusSucata;
        ConstraintLayout constraintLayoutParent = (ConstraintLayout) viewChassiOnDrag.getParent();
        TextView textViewNovaAferiDataHora = constraintLayoutParent.findViewById(R.id.textViewNovaAferiDataHora);
        EditText editTextCalibragem = constraintLayoutParent.findViewById(R.id.editTextNovaAferiCalibragem);
        EditText editTextNovaAferiSulco01 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco01);
        EditText editTextNovaAferiSulco02 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco02);
        EditText editTextNovaAferiSulco03 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco03);
        EditText editTextNovaAferiSulco04 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco04);
        EditText editTextNovaAferiSulco05 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco05);
        spinnerStatusSucata = constraintLayoutParent.findViewById(R.id.spinnerNovaAferiStatus);

        String[] viewSourceToTargetTag = (String[]) viewSourceToTarget.getTag();/*Guarda as informações da Tag da View*/

        LinearLayout parentSource = (LinearLayout) viewSourceToTarget.getParent();/*Pegando o Pai da View*/
        // The source slot's tag is read before the view leaves it: [0] and [1] name the axle and
        // position being emptied, and [2] is reset to "" once the tire has moved.
        String[] eixoChassi = (String[]) parentSource.getTag();
        parentSource.removeView(viewSourceToTarget);/*Retirando a View do pai*/
        /*Editando a view*/
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;/*Para deixar a imagem no centro da linha*/

        // Child 0 of a filled slot must be a TextView, the number label the moves add before the
        // tire image, or this cast throws; it is kept but blanked and given the plain
        // textview_nr_fogo background, so the slot keeps its label row.
        TextView textViewNrFogo = (TextView) parentSource.getChildAt(0);
        textViewNrFogo.setText(addLeadingZero(""));
        textViewNrFogo.setBackgroundResource(R.drawable.textview_nr_fogo);

        // An empty-tire image takes the dragged view's place in the source slot, using the centred
        // weight-1 params built just above.
        ImageView imageViewPneu = new ImageView(context);
        imageViewPneu.setImageResource(R.drawable.pneu_vazio);
        imageViewPneu.setLayoutParams(layoutParams);
        parentSource.addView(imageViewPneu);

        // Clears the group named by the source tag's position code in the first map entry with a
        // matching axle key: position, equnr and inventory number become "" and the image
        // "pneu_vazio.gif".
        for (MapaPneusUiModel mapaPneusUiModel : mapaPneus) {
            if (mapaPneusUiModel.getEixoEqunrPos() != null && !mapaPneusUiModel.getEixoEqunrPos().equals("")) { /*Se não é um pneu de estepe ou se já tem pneu vazio vazio*/
                if (mapaPneusUiModel.getEixoEqunrPos().equals(eixoChassi[0])) {/*Se for o eixo correto ele entra aqui*/

                    switch (eixoChassi[1]) {/*Posicao*/
                        case "LDI":
                            mapaPneusUiModel.setLdiPos("");
                            mapaPneusUiModel.setLdiEqunr("");
                            mapaPneusUiModel.setLdiInvnr("");
                            mapaPneusUiModel.setLdi("pneu_vazio.gif");
                            break;
                        case "LDE":
                            mapaPneusUiModel.setLdePos("");
                            mapaPneusUiModel.setLdeEqunr("");
                            mapaPneusUiModel.setLdeInvnr("");
                            mapaPneusUiModel.setLde("pneu_vazio.gif");
                            break;
                        case "LEI":
                            mapaPneusUiModel.setLeiPos("");
                            mapaPneusUiModel.setLeiEqunr("");
                            mapaPneusUiModel.setLeiInvnr("");
                            mapaPneusUiModel.setLei("pneu_vazio.gif");
                            break;
                        case "LEE":
                            mapaPneusUiModel.setLeePos("");
                            mapaPneusUiModel.setLeeEqunr("");
                            mapaPneusUiModel.setLeeInvnr("");
                            mapaPneusUiModel.setLee("pneu_vazio.gif");
                            break;
                    }
                    break;
                }
            }
        }

        String[] dateTimeArray = textViewNovaAferiDataHora.getText().toString().split(" - ");
        // The vehicle record is found while tag[2] still reads "Chassi"; that same object is then
        // copied into a stock or spare record, or re-pointed in place for a chassis target.
        PneusVeiculoUiModel pneusVeiculoUiModel = pneusVeiculo.get(getIndexObject(viewSourceToTargetTag[1] /*Equnr*/, viewSourceToTargetTag[2] /*Onde ele está atualmente*/));
        Log.d("MEUDEBUG", "Pneus Estoque line 447 " + pneusVeiculoUiModel.getEqunr());
        // Exceptions from the store call are printed and swallowed, so the move goes on even when
        // this hand-over fails.
        try {
            configsAndModels.pneuVeiculoToPneuEstoque(pneusVeiculoUiModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("MEUDEBUG line 448", pneusVeiculo.toString());
        if (viewOnDrop.getId() == R.id.recyclerViewPneus) {
            /*Movendo este pneu para a RecyclerView de Pneus*/
            /*Esse pneu pode estar indo para o Estoque, Conserto, Recapagem ou Sucata*/
            PneusEstoqueReformaSucataRecapagemUiModel pneusEstoqueReformaSucataRecapagemUiModel = new PneusEstoqueReformaSucataRecapagemUiModel();

            pneusEstoqueReformaSucataRecapagemUiModel.setEqunr(pneusVeiculoUiModel.getEqunr());
            pneusEstoqueReformaSucataRecapagemUiModel.setInvnr(pneusVeiculoUiModel.getInvnr());
            pneusEstoqueReformaSucataRecapagemUiModel.setHerst(pneusVeiculoUiModel.getHerst());
            pneusEstoqueReformaSucataRecapagemUiModel.setObjnr(pneusVeiculoUiModel.getObjnr());
            pneusEstoqueReformaSucataRecapagemUiModel.setSerge(pneusVeiculoUiModel.getSerge());
            pneusEstoqueReformaSucataRecapagemUiModel.setEqktx("PNEU");
            pneusEstoqueReformaSucataRecapagemUiModel.setDescDimensao(pneusVeiculoUiModel.getDescDimensao());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldCalibragem(pneusVeiculoUiModel.getOldCalibragem());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldSulco01(pneusVeiculoUiModel.getOldSulco01());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldSulco02(pneusVeiculoUiModel.getOldSulco02());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldSulco03(pneusVeiculoUiModel.getOldSulco03());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldSulco04(pneusVeiculoUiModel.getOldSulco04());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldSulco05(pneusVeiculoUiModel.getOldSulco05());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldDate(pneusVeiculoUiModel.getOldDate());
            pneusEstoqueReformaSucataRecapagemUiModel.setOldTime(pneusVeiculoUiModel.getOldTime());
            pneusEstoqueReformaSucataRecapagemUiModel.setPbEixo(pneusVeiculoUiModel.getPbEixo());
            pneusEstoqueReformaSucataRecapagemUiModel.setDescTrecap(pneusVeiculoUiModel.getDescTrecap());
            pneusEstoqueReformaSucataRecapagemUiModel.setDot(pneusVeiculoUiModel.getDot());
            pneusEstoqueReformaSucataRecapagemUiModel.setDescEstrutura(pneusVeiculoUiModel.getDescEstrutura());
            pneusEstoqueReformaSucataRecapagemUiModel.setSulcos(pneusVeiculoUiModel.getSulcos());
            Log.d("MEUDEBUG", "LINE 694");
            Log.d("MEUDEBUG", "Pneus Estoque " +  pneusEstoqueReformaSucataRecapagemUiModel.getEqunr());
            Log.d("MEUDEBUG", pneusVeiculo.toString());
            pneusEstoqueReformaSucataRecapagemUiModel.setMov("X");
            // These labels carry the "E000x - " prefix. Any other label falls to the default branch.
            switch (spinnerStatusSucata.getSelectedItem().toString()) {/*Dependendo das opções E000x*/
                case "E0005 - Enviar para Sucata":
                case "E0005 - Send to Scrap":
                    pneusEstoqueReformaSucataRecapagemUiModel.setEstat("E0005");
                    break;
                case "E0007 - Enviar para Conserto":
                case "E0007 - Send for Repair":
                    pneusEstoqueReformaSucataRecapagemUiModel.setEstat("E0007");
                    break;
                case "E0003 - Enviar para Recapagem":
                case "E0003 - Send for Recap":
                    pneusEstoqueReformaSucataRecapagemUiModel.setEstat("E0003");
                    break;
                case "E0002 - Disponível para Uso":
                case "E0002 - Available for Use":
                    pneusEstoqueReformaSucataRecapagemUiModel.setEstat("E0002");
                    break;
                // Only for the fallback code "E0012", the store's first stock entry with this
                // equnr gets the new status right away; the loop stops at that match.
                default:/*Mudando seu status para E0012*/
                    pneusEstoqueReformaSucataRecapagemUiModel.setEstat("E0012");
                    Log.d("E00012735", pneusEstoqueReformaSucataRecapagemUiModel.getEqunr());
                    Log.d("E00012735", pneusEstoqueReformaSucataRecapagemUiModel.getEstat());
                    for(int i = 0; i < configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel().size(); i++){
                        Log.d("CHASSI PARA ESTOQUE", configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel().get(i).getEqunr());
                        Log.d("CHASSI PARA ESTOQUE", configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel().get(i).getEstat());
                        if(configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel().get(i).getEqunr().equals(pneusEstoqueReformaSucataRecapagemUiModel.getEqunr())){
                            configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel().get(i).setEstat(pneusEstoqueReformaSucataRecapagemUiModel.getEstat());
                            break;
                        }
                    }
                    break;
            }
            pneusEstoqueReformaSucataRecapagemUiModel.setNewDate(dateTimeArray[0]);
            pneusEstoqueReformaSucataRecapagemUiModel.setNewTime(dateTimeArray[1]);
            pneusEstoqueReformaSucataRecapagemUiModel.setNewCalibragem(new BigDecimal(editTextCalibragem.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel.setNewSulco01(new BigDecimal(editTextNovaAferiSulco01.getText().toString().equals("") || editTextNovaAferiSulco01.getText() == null ? "0" : editTextNovaAferiSulco01.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel.setNewSulco02(new BigDecimal(editTextNovaAferiSulco02.getText().toString().equals("") || editTextNovaAferiSulco02.getText() == null ? "0" : editTextNovaAferiSulco02.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel.setNewSulco03(new BigDecimal(editTextNovaAferiSulco03.getText().toString().equals("") || editTextNovaAferiSulco03.getText() == null ? "0" : editTextNovaAferiSulco03.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel.setNewSulco04(new BigDecimal(editTextNovaAferiSulco04.getText().toString().equals("") || editTextNovaAferiSulco04.getText() == null ? "0" : editTextNovaAferiSulco04.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel.setNewSulco05(new BigDecimal(editTextNovaAferiSulco05.getText().toString().equals("") || editTextNovaAferiSulco05.getText() == null ? "0" : editTextNovaAferiSulco05.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel.setDesenhoPneu(viewSourceToTargetTag[0]);

            // The record joins the adapter's original list; the loop below then copies its status
            // to the first store stock entry with the same equnr for every code, so with "E0012"
            // that entry gets the same value twice.
            AdapterPneus pneuAdapter = (AdapterPneus) ((RecyclerView) viewOnDrop).getAdapter();
            pneuAdapter.getPneusEstoqueOriginal().add(pneusEstoqueReformaSucataRecapagemUiModel);

            for(int i = 0; i < configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel().size(); i++){
                Log.d("CHASSI PARA ESTOQUE 2", configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel().get(i).getEstat());
                if(configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel().get(i).getEqunr().equals(pneusEstoqueReformaSucataRecapagemUiModel.getEqunr())){
                    configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel().get(i).setEstat(pneusEstoqueReformaSucataRecapagemUiModel.getEstat());
                    break;
                }
            }
            pneuAdapter.notifyDataSetChanged();
            // Removed by the index getIndexObject gives for "Chassi", computed while tag[2] still
            // holds that word; after the next line the lookup would go to the stock list.
            pneusVeiculo.remove(getIndexObject(viewSourceToTargetTag[1], viewSourceToTargetTag[2]));/*Saiu do chassi*/
            viewSourceToTargetTag[2] = "Estoque";
            eixoChassi[2] = "";
            int contLogMov = 0;
            for (LogMovimentacoesPneus lgPneu : logMovimentacoesPneus) {
                if (lgPneu.getEqunr().equals(pneusVeiculoUiModel.getEqunr())) {
                    logMovimentacoesPneus.remove(contLogMov);
                    break;
                }
                contLogMov++;
            }
            LogMovimentacoesPneus logMovimentacoesPneus = new LogMovimentacoesPneus();
            logMovimentacoesPneus.setEqunr(pneusEstoqueReformaSucataRecapagemUiModel.getEqunr());
            logMovimentacoesPneus.setInvnr(pneusEstoqueReformaSucataRecapagemUiModel.getInvnr());
            logMovimentacoesPneus.setSeq(1);
            logMovimentacoesPneus.setDesenhoPneu(viewSourceToTargetTag[0]);
            logMovimentacoesPneus.setSulco01(pneusEstoqueReformaSucataRecapagemUiModel.getNewSulco01());
            logMovimentacoesPneus.setSulco02(pneusEstoqueReformaSucataRecapagemUiModel.getNewSulco02());
            logMovimentacoesPneus.setSulco03(pneusEstoqueReformaSucataRecapagemUiModel.getNewSulco03());
            logMovimentacoesPneus.setSulco04(pneusEstoqueReformaSucataRecapagemUiModel.getNewSulco04());
            logMovimentacoesPneus.setSulco05(pneusEstoqueReformaSucataRecapagemUiModel.getNewSulco05());
            logMovimentacoesPneus.setCalibragem(pneusEstoqueReformaSucataRecapagemUiModel.getNewCalibragem());
            // Source names the emptied slot from its own tag, e.g. "Chassi;A/2;LDI"; target is the
            // plain word "Estoque".
            logMovimentacoesPneus.setPosSource("Chassi" + ";" + eixoChassi[0] + ";" + eixoChassi[1]);
            logMovimentacoesPneus.setPosTarget("Estoque");
            logMovimentacoesPneus.setHourMov(dateTimeArray[0]);
            logMovimentacoesPneus.setDateMov(dateTimeArray[1]);
            this.logMovimentacoesPneus.add(logMovimentacoesPneus);
            configsAndModels.criarMovimentacaoPneu(logMovimentacoesPneus);
            // The dragged view is not re-added on this path: it stays detached and the new adapter
            // row stands for the tire.
            return;
        } else {
            // Restored to visible because both remaining targets add the dragged view back at the
            // end.
            viewSourceToTarget.setVisibility(View.VISIBLE);
            LinearLayout verticalLinearLayout = (LinearLayout) viewOnDrop;
            // Any target but the spare layout is another chassis slot; the spare layout later gets
            // no number label and no new layout params.
            if (viewOnDrop.getId() != R.id.linearLayoutEstepe) {
                /*Se o pneu vazio tiver ido para um eixo livre ex: MUD > MUE ou MUE > LDE*/
                /*Lógica de alteração para adicionar os dados novamente*/
                verticalLinearLayout.removeAllViews();
                Log.d("MEUDEBUG", "LINE 461");
                // The target slot's tag gives the new axle key [0] and position code [1]; [2] is
                // set to this tire's equnr further down.
                String[] getTagLinear = (String[]) verticalLinearLayout.getTag();
                /*Se caso o Chassi ainda está com os pneus locados no lugat errado*/
                String posicaoAtual = pneusVeiculoUiModel.getPosicaoAtual();
                // The stored position string is re-pointed by replacing the old code with the new
                // one, e.g. "LDI/D/1234" with posicaoAtual "LDI" and target "LEE" becomes
                // "LEE/D/1234". The record is changed in place and stays in pneusVeiculo, so this
                // path adds and removes nothing there.
                pneusVeiculoUiModel.setPosicaoPneu(pneusVeiculoUiModel.getPosicaoPneu().replace(posicaoAtual, getTagLinear[1]));

                if (!getTagLinear[0].equals("")) {
                    pneusVeiculoUiModel.setEixoAtual((getTagLinear[0].split("/"))[1]);
                }
                pneusVeiculoUiModel.setPosicaoAtual(getTagLinear[1]);
                Log.d("MEUDEBUG", "LINE 573");
                pneusVeiculoUiModel.setMov("X");
                pneusVeiculoUiModel.setNewDate(dateTimeArray[0]);
                pneusVeiculoUiModel.setNewTime(dateTimeArray[1]);
                pneusVeiculoUiModel.setNewCalibragem(new BigDecimal(editTextCalibragem.getText().toString()));
                pneusVeiculoUiModel.setNewSulco01(new BigDecimal(editTextNovaAferiSulco01.getText().toString().equals("") || editTextNovaAferiSulco01.getText() == null ? "0" : editTextNovaAferiSulco01.getText().toString()));
                pneusVeiculoUiModel.setNewSulco02(new BigDecimal(editTextNovaAferiSulco02.getText().toString().equals("") || editTextNovaAferiSulco02.getText() == null ? "0" : editTextNovaAferiSulco02.getText().toString()));
                pneusVeiculoUiModel.setNewSulco03(new BigDecimal(editTextNovaAferiSulco03.getText().toString().equals("") || editTextNovaAferiSulco03.getText() == null ? "0" : editTextNovaAferiSulco03.getText().toString()));
                pneusVeiculoUiModel.setNewSulco04(new BigDecimal(editTextNovaAferiSulco04.getText().toString().equals("") || editTextNovaAferiSulco04.getText() == null ? "0" : editTextNovaAferiSulco04.getText().toString()));
                pneusVeiculoUiModel.setNewSulco05(new BigDecimal(editTextNovaAferiSulco05.getText().toString().equals("") || editTextNovaAferiSulco05.getText() == null ? "0" : editTextNovaAferiSulco05.getText().toString()));
                // Both slot tags change: the target's [2] now names this tire and the source's [2]
                // is emptied.
                getTagLinear[2] = pneusVeiculoUiModel.getEqunr();
                eixoChassi[2] = "";
                // Same first-match map update as a move from the spare onto the chassis, driven by
                // the target slot's tag.
                for (MapaPneusUiModel mapaPneusUiModel : mapaPneus) {
                    if (mapaPneusUiModel.getEixoEqunrPos() != null && !mapaPneusUiModel.getEixoEqunrPos().equals("")) { /*Se não é um pneu de estepe ou se já tem pneu vazio vazio*/
                        if (mapaPneusUiModel.getEixoEqunrPos().equals(getTagLinear[0])) {/*Se for o eixo correto ele entra aqui*/
                            switch (getTagLinear[1]) {/*Posicao*/
                                case "LDI":
                                    mapaPneusUiModel.setLdiPos(pneusVeiculoUiModel.getPosicaoPneu());
                                    mapaPneusUiModel.setLdiEqunr(pneusVeiculoUiModel.getEqunr());
                                    mapaPneusUiModel.setLdiInvnr(pneusVeiculoUiModel.getInvnr());
                                    if (viewSourceToTargetTag[0].equals("D")) {
                                        mapaPneusUiModel.setLdi("pneu_direcional.gif");
                                    } else {
                                        mapaPneusUiModel.setLdi("pneu_tracionado.gif");
                                    }
                                    break;
                                case "LDE":
                                    mapaPneusUiModel.setLdePos(pneusVeiculoUiModel.getPosicaoPneu());
                                    mapaPneusUiModel.setLdeEqunr(pneusVeiculoUiModel.getEqunr());
                                    mapaPneusUiModel.setLdeInvnr(pneusVeiculoUiModel.getInvnr());
                                    if (viewSourceToTargetTag[0].equals("D")) {
                                        mapaPneusUiModel.setLde("pneu_direcional.gif");
                                    } else {
                                        mapaPneusUiModel.setLde("pneu_tracionado.gif");
                                    }
                                    break;
                                case "LEI":
                                    mapaPneusUiModel.setLeiPos(pneusVeiculoUiModel.getPosicaoPneu());
                                    mapaPneusUiModel.setLeiEqunr(pneusVeiculoUiModel.getEqunr());
                                    mapaPneusUiModel.setLeiInvnr(pneusVeiculoUiModel.getInvnr());
                                    if (viewSourceToTargetTag[0].equals("D")) {
                                        mapaPneusUiModel.setLei("pneu_direcional.gif");
                                    } else {
                                        mapaPneusUiModel.setLei("pneu_tracionado.gif");
                                    }
                                    break;
                                case "LEE":
                                    mapaPneusUiModel.setLeePos(pneusVeiculoUiModel.getPosicaoPneu());
                                    mapaPneusUiModel.setLeeEqunr(pneusVeiculoUiModel.getEqunr());
                                    mapaPneusUiModel.setLeeInvnr(pneusVeiculoUiModel.getInvnr());
                                    if (viewSourceToTargetTag[0].equals("D")) {
                                        mapaPneusUiModel.setLee("pneu_direcional.gif");
                                    } else {
                                        mapaPneusUiModel.setLee("pneu_tracionado.gif");
                                    }
                                    break;
                            }
                            break;
                        }
                    }
                }
                int contLogMov = 0;
                for (LogMovimentacoesPneus lgPneu : logMovimentacoesPneus) {
                    if (lgPneu.getEqunr().equals(pneusVeiculoUiModel.getEqunr())) {
                        logMovimentacoesPneus.remove(contLogMov);
                        Log.d("MEUDEBUG", "LINE 549");
                        break;
                    }
                    contLogMov++;
                }
                LogMovimentacoesPneus logMovimentacoesPneus = new LogMovimentacoesPneus();
                logMovimentacoesPneus.setEqunr(pneusVeiculoUiModel.getEqunr());
                logMovimentacoesPneus.setInvnr(pneusVeiculoUiModel.getInvnr());
                logMovimentacoesPneus.setSeq(1);
                logMovimentacoesPneus.setDesenhoPneu(viewSourceToTargetTag[0]);
                logMovimentacoesPneus.setSulco01(pneusVeiculoUiModel.getNewSulco01());
                logMovimentacoesPneus.setSulco02(pneusVeiculoUiModel.getNewSulco02());
                logMovimentacoesPneus.setSulco03(pneusVeiculoUiModel.getNewSulco03());
                logMovimentacoesPneus.setSulco04(pneusVeiculoUiModel.getNewSulco04());
                logMovimentacoesPneus.setSulco05(pneusVeiculoUiModel.getNewSulco05());
                logMovimentacoesPneus.setCalibragem(pneusVeiculoUiModel.getNewCalibragem());
                // Source and target both use the "Chassi;axle key;position code" form, the source
                // from the old slot's tag and the target from the new one's.
                logMovimentacoesPneus.setPosSource("Chassi" + ";" + eixoChassi[0] + ";" + eixoChassi[1]);
                logMovimentacoesPneus.setPosTarget("Chassi" + ";" + getTagLinear[0] + ";" + getTagLinear[1]);
                logMovimentacoesPneus.setHourMov(dateTimeArray[0]);
                logMovimentacoesPneus.setDateMov(dateTimeArray[1]);
                this.logMovimentacoesPneus.add(logMovimentacoesPneus);
                configsAndModels.criarMovimentacaoPneu(logMovimentacoesPneus);
            } else {
                Log.d("MEUDEBUG", "LINE 573");
                String posicaoAtual = pneusVeiculoUiModel.getPosicaoAtual();/*Diferente de onde ele está vindo fisicamente*/
                /*Só para alterar a msg que vai para o estepe*/
                PneusEstepesMobUiModel pneusEstoqueReformaSucataRecapagemUiModel2 = new PneusEstepesMobUiModel();

                // The spare record copies the vehicle record's fields plus the fresh form values
                // and goes to the store through pneuEstoqueToEstepeMob; pneusEstepe in this class
                // is not touched.
                pneusEstoqueReformaSucataRecapagemUiModel2.setEqunr(pneusVeiculoUiModel.getEqunr());
                pneusEstoqueReformaSucataRecapagemUiModel2.setInvnr(pneusVeiculoUiModel.getInvnr());
                pneusEstoqueReformaSucataRecapagemUiModel2.setHerst(pneusVeiculoUiModel.getHerst());
                pneusEstoqueReformaSucataRecapagemUiModel2.setObjnr(pneusVeiculoUiModel.getObjnr());
                pneusEstoqueReformaSucataRecapagemUiModel2.setSerge(pneusVeiculoUiModel.getSerge());
                pneusEstoqueReformaSucataRecapagemUiModel2.setDescDimensao(pneusVeiculoUiModel.getDescDimensao());
                pneusEstoqueReformaSucataRecapagemUiModel2.setFleetCat(pneusVeiculoUiModel.getFleetCat());
                pneusEstoqueReformaSucataRecapagemUiModel2.setOldCalibragem(pneusVeiculoUiModel.getOldCalibragem());
                pneusEstoqueReformaSucataRecapagemUiModel2.setOldSulco01(pneusVeiculoUiModel.getOldSulco01());
                pneusEstoqueReformaSucataRecapagemUiModel2.setOldSulco02(pneusVeiculoUiModel.getOldSulco02());
                pneusEstoqueReformaSucataRecapagemUiModel2.setOldSulco03(pneusVeiculoUiModel.getOldSulco03());
                pneusEstoqueReformaSucataRecapagemUiModel2.setOldSulco04(pneusVeiculoUiModel.getOldSulco04());
                pneusEstoqueReformaSucataRecapagemUiModel2.setOldSulco05(pneusVeiculoUiModel.getOldSulco05());
                pneusEstoqueReformaSucataRecapagemUiModel2.setOldDate(pneusVeiculoUiModel.getOldDate());
                pneusEstoqueReformaSucataRecapagemUiModel2.setOldTime(pneusVeiculoUiModel.getOldTime());
                pneusEstoqueReformaSucataRecapagemUiModel2.setPbEixo(pneusVeiculoUiModel.getPbEixo());
                pneusEstoqueReformaSucataRecapagemUiModel2.setDescTrecap(pneusVeiculoUiModel.getDescTrecap());
                pneusEstoqueReformaSucataRecapagemUiModel2.setDot(pneusVeiculoUiModel.getDot());
                pneusEstoqueReformaSucataRecapagemUiModel2.setDescEstrutura(pneusVeiculoUiModel.getDescEstrutura());
                pneusEstoqueReformaSucataRecapagemUiModel2.setSulcos(pneusVeiculoUiModel.getSulcos());
                pneusEstoqueReformaSucataRecapagemUiModel2.setMov("X");
                pneusEstoqueReformaSucataRecapagemUiModel2.setNewDate(dateTimeArray[0]);
                pneusEstoqueReformaSucataRecapagemUiModel2.setNewTime(dateTimeArray[1]);
                pneusEstoqueReformaSucataRecapagemUiModel2.setNewCalibragem(new BigDecimal(editTextCalibragem.getText().toString()));
                pneusEstoqueReformaSucataRecapagemUiModel2.setNewSulco01(new BigDecimal(editTextNovaAferiSulco01.getText().toString().equals("") || editTextNovaAferiSulco01.getText() == null ? "0" : editTextNovaAferiSulco01.getText().toString()));
                pneusEstoqueReformaSucataRecapagemUiModel2.setNewSulco02(new BigDecimal(editTextNovaAferiSulco02.getText().toString().equals("") || editTextNovaAferiSulco02.getText() == null ? "0" : editTextNovaAferiSulco02.getText().toString()));
                pneusEstoqueReformaSucataRecapagemUiModel2.setNewSulco03(new BigDecimal(editTextNovaAferiSulco03.getText().toString().equals("") || editTextNovaAferiSulco03.getText() == null ? "0" : editTextNovaAferiSulco03.getText().toString()));
                pneusEstoqueReformaSucataRecapagemUiModel2.setNewSulco04(new BigDecimal(editTextNovaAferiSulco04.getText().toString().equals("") || editTextNovaAferiSulco04.getText() == null ? "0" : editTextNovaAferiSulco04.getText().toString()));
                pneusEstoqueReformaSucataRecapagemUiModel2.setNewSulco05(new BigDecimal(editTextNovaAferiSulco05.getText().toString().equals("") || editTextNovaAferiSulco05.getText() == null ? "0" : editTextNovaAferiSulco05.getText().toString()));
                configsAndModels.pneuEstoqueToEstepeMob(pneusEstoqueReformaSucataRecapagemUiModel2);
                Log.d("MEUDEBUG", "LINE 615");
                // The index is taken before tag [2] changes to "Estepe". The record is read here,
                // before the removal on the next line.
                configsAndModels.pneuVeiculoToPneuEstoque(pneusVeiculo.get(getIndexObject(viewSourceToTargetTag[1], viewSourceToTargetTag[2])));
                pneusVeiculo.remove(getIndexObject(viewSourceToTargetTag[1], viewSourceToTargetTag[2]));
                Log.d("MEUDEBUG", "LINE 619**");
                viewSourceToTargetTag[2] = "Estepe";
                eixoChassi[2] = "";
                int contLogMov = 0;
                for (LogMovimentacoesPneus lgPneu : logMovimentacoesPneus) {
                    if (lgPneu.getEqunr().equals(pneusVeiculoUiModel.getEqunr())) {
                        logMovimentacoesPneus.remove(contLogMov);
                        break;
                    }
                    contLogMov++;
                }
                LogMovimentacoesPneus logMovimentacoesPneus = new LogMovimentacoesPneus();
                logMovimentacoesPneus.setEqunr(pneusEstoqueReformaSucataRecapagemUiModel2.getEqunr());
                logMovimentacoesPneus.setInvnr(pneusEstoqueReformaSucataRecapagemUiModel2.getInvnr());
                logMovimentacoesPneus.setSeq(1);
                logMovimentacoesPneus.setDesenhoPneu(viewSourceToTargetTag[0]);
                logMovimentacoesPneus.setSulco01(pneusEstoqueReformaSucataRecapagemUiModel2.getNewSulco01());
                logMovimentacoesPneus.setSulco02(pneusEstoqueReformaSucataRecapagemUiModel2.getNewSulco02());
                logMovimentacoesPneus.setSulco03(pneusEstoqueReformaSucataRecapagemUiModel2.getNewSulco03());
                logMovimentacoesPneus.setSulco04(pneusEstoqueReformaSucataRecapagemUiModel2.getNewSulco04());
                logMovimentacoesPneus.setSulco05(pneusEstoqueReformaSucataRecapagemUiModel2.getNewSulco05());
                logMovimentacoesPneus.setCalibragem(pneusEstoqueReformaSucataRecapagemUiModel2.getNewCalibragem());
                // Source comes from the emptied slot's tag; target is the plain word "Estepe".
                logMovimentacoesPneus.setPosSource("Chassi" + ";" + eixoChassi[0] + ";" + eixoChassi[1]);
                logMovimentacoesPneus.setPosTarget("Estepe");
                logMovimentacoesPneus.setHourMov(dateTimeArray[0]);
                logMovimentacoesPneus.setDateMov(dateTimeArray[1]);
                this.logMovimentacoesPneus.add(logMovimentacoesPneus);
                configsAndModels.criarMovimentacaoPneu(logMovimentacoesPneus);
            }
            /*Rotacionando*/
            if (viewOnDrop.getId() != R.id.linearLayoutEstepe) {/*Não faz sentido acessar isso aqui SE O PNEU ESTÁ INDO PARA O ESTEPE*/
                // Chassis targets only: a new number label goes in first, as child 0, with the
                // same size and auto-size setup as in onEstepeDrag, so a later drag off this slot
                // finds it with getChildAt(0).
                TextView textViewNrFogoDestino = new TextView(context);
                textViewNrFogoDestino.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                textViewNrFogoDestino.setText(addLeadingZero(pneusVeiculoUiModel.getInvnr() != null ? pneusVeiculoUiModel.getInvnr() : new String("")));
                textViewNrFogoDestino.setAutoSizeTextTypeUniformWithConfiguration(
                        8, 100, 2, TypedValue.COMPLEX_UNIT_DIP);
                textViewNrFogoDestino.setBackgroundResource(R.drawable.textview_nr_fogo_aferido);

                verticalLinearLayout.setOrientation(LinearLayout.VERTICAL);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        80, 4);
                textViewNrFogoDestino.setLayoutParams(params);

                verticalLinearLayout.addView(textViewNrFogoDestino);/*Se é um veículo o nr da frota é exibido*/
                viewSourceToTarget.setLayoutParams(layoutParams);
            }
            // Runs for chassis and spare targets alike; on the spare layout the view keeps the
            // layout params it had in its source slot.
            verticalLinearLayout.addView(viewSourceToTarget);
        }
    }

    /**
     * Handles a stock row dragged from the RecyclerView onto a chassis slot or the spare layout.
     * It loads the adapter's current and original lists into the two stock fields, finds the row's
     * record, builds a vehicle or spare record for the store, removes the tire from the store's
     * stock list and refreshes the adapter. The dragged row is not detached; a new ImageView
     * carrying the same tag array is added to the target instead and wired to the drag-and-drop
     * listener.
     */
    public void onEstoqueDrag(View viewEstoqueOnDrag) {
        SearchView searchView;
        ConstraintLayout constraintLayoutParent = (ConstraintLayout) viewEstoqueOnDrag.getParent();
        TextView textViewNovaAferiDataHora = constraintLayoutParent.findViewById(R.id.textViewNovaAferiDataHora);
        EditText editTextCalibragem = constraintLayoutParent.findViewById(R.id.editTextNovaAferiCalibragem);
        EditText editTextNovaAferiSulco01 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco01);
        EditText editTextNovaAferiSulco02 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco02);
        EditText editTextNovaAferiSulco03 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco03);
        EditText editTextNovaAferiSulco04 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco04);
        EditText editTextNovaAferiSulco05 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco05);
        String[] viewSourceToTargetTag = (String[]) viewSourceToTarget.getTag();/*Guarda as informações da Tag da View*/
        viewSourceToTarget.setVisibility(View.VISIBLE);

        // The dragged row's grandparent must be a LinearLayout and its parent a RecyclerView, or
        // these casts throw ClassCastException.
        searchView = ((LinearLayout) viewSourceToTarget.getParent().getParent()).findViewById(R.id.searchViewBuscaPneuRecycler);

        AdapterPneus pneuAdapter = (AdapterPneus) ((RecyclerView) viewSourceToTarget.getParent()).getAdapter();
        String[] dateTimeArray = textViewNovaAferiDataHora.getText().toString().split(" - ");
        // One of the two places the stock fields get set; tag[2] must be "Estoque" or "Inventory"
        // so the lookup on the next line searches the list assigned here.
        pneusEstoqueReformaSucataRecapagem = pneuAdapter.getPneusEstoque();/*Pneus que estão no estoque, tanto nos originais, mas também os deslocados*/
        PneusEstoqueReformaSucataRecapagemUiModel pneusEstoqueReformaSucataRecapagemUiModel = pneusEstoqueReformaSucataRecapagem.get(getIndexObject(viewSourceToTargetTag[1], viewSourceToTargetTag[2]));
        pneusEstoqueReformaSucataRecapagemOriginal = pneuAdapter.getPneusEstoqueOriginal();/*Pneus originais que vieram do banco de dados*/

        // Both targets are LinearLayouts, a chassis slot or the spare layout, told apart by the
        // spare layout's id.
        LinearLayout verticalLinearLayout = (LinearLayout) viewOnDrop;
        if (viewOnDrop.getId() != R.id.linearLayoutEstepe) {
            // Clears the slot before the label and new image are added after the if/else.
            verticalLinearLayout.removeAllViews();
            String[] getTagLinear = (String[]) verticalLinearLayout.getTag();

            PneusVeiculoUiModel pneusVeiculoUiModel = new PneusVeiculoUiModel();
            pneusVeiculoUiModel.setEqunr(pneusEstoqueReformaSucataRecapagemUiModel.getEqunr());
            pneusVeiculoUiModel.setInvnr(pneusEstoqueReformaSucataRecapagemUiModel.getInvnr());
            pneusVeiculoUiModel.setHerst(pneusEstoqueReformaSucataRecapagemUiModel.getHerst());
            pneusVeiculoUiModel.setObjnr(pneusEstoqueReformaSucataRecapagemUiModel.getObjnr());
            pneusVeiculoUiModel.setSerge(pneusEstoqueReformaSucataRecapagemUiModel.getSerge());
            pneusVeiculoUiModel.setDescDimensao(pneusEstoqueReformaSucataRecapagemUiModel.getDescDimensao());
            pneusVeiculoUiModel.setFleetCat(pneusEstoqueReformaSucataRecapagemUiModel.getFleetCat());
            pneusVeiculoUiModel.setOldCalibragem(pneusEstoqueReformaSucataRecapagemUiModel.getOldCalibragem());
            pneusVeiculoUiModel.setOldSulco01(pneusEstoqueReformaSucataRecapagemUiModel.getOldSulco01());
            pneusVeiculoUiModel.setOldSulco02(pneusEstoqueReformaSucataRecapagemUiModel.getOldSulco02());
            pneusVeiculoUiModel.setOldSulco03(pneusEstoqueReformaSucataRecapagemUiModel.getOldSulco03());
            pneusVeiculoUiModel.setOldSulco04(pneusEstoqueReformaSucataRecapagemUiModel.getOldSulco04());
            pneusVeiculoUiModel.setOldSulco05(pneusEstoqueReformaSucataRecapagemUiModel.getOldSulco05());
            pneusVeiculoUiModel.setOldDate(pneusEstoqueReformaSucataRecapagemUiModel.getOldDate());
            pneusVeiculoUiModel.setOldTime(pneusEstoqueReformaSucataRecapagemUiModel.getOldTime());
            pneusVeiculoUiModel.setPbEixo(pneusEstoqueReformaSucataRecapagemUiModel.getPbEixo());
            pneusVeiculoUiModel.setDescTrecap(pneusEstoqueReformaSucataRecapagemUiModel.getDescTrecap());
            pneusVeiculoUiModel.setDot(pneusEstoqueReformaSucataRecapagemUiModel.getDot());
            pneusVeiculoUiModel.setDescEstrutura(pneusEstoqueReformaSucataRecapagemUiModel.getDescEstrutura());
            pneusVeiculoUiModel.setSulcos(pneusEstoqueReformaSucataRecapagemUiModel.getSulcos());
            Log.d("MEUDEBUG", "LINE 859");
            pneusVeiculoUiModel.setMov("X");
            if (!getTagLinear[0].equals("")) {
                pneusVeiculoUiModel.setEixoAtual((getTagLinear[0].split("/"))[1]);
            }
            pneusVeiculoUiModel.setPosicaoAtual(getTagLinear[1]);
            // The position string is built from parts: slot code, design and equnr joined by "/",
            // e.g. "LEI", "D" and "1234" give "LEI/D/1234".
            pneusVeiculoUiModel.setPosicaoPneu(getTagLinear[1] + "/" + pneusEstoqueReformaSucataRecapagemUiModel.getDesenhoPneu() + "/" + pneusEstoqueReformaSucataRecapagemUiModel.getEqunr());
            pneusVeiculoUiModel.setNewDate(dateTimeArray[0]);
            pneusVeiculoUiModel.setNewTime(dateTimeArray[1]);
            pneusVeiculoUiModel.setNewCalibragem(new BigDecimal(editTextCalibragem.getText().toString()));
            pneusVeiculoUiModel.setNewSulco01(new BigDecimal(editTextNovaAferiSulco01.getText().toString().equals("") || editTextNovaAferiSulco01.getText() == null ? "0" : editTextNovaAferiSulco01.getText().toString()));
            pneusVeiculoUiModel.setNewSulco02(new BigDecimal(editTextNovaAferiSulco02.getText().toString().equals("") || editTextNovaAferiSulco02.getText() == null ? "0" : editTextNovaAferiSulco02.getText().toString()));
            pneusVeiculoUiModel.setNewSulco03(new BigDecimal(editTextNovaAferiSulco03.getText().toString().equals("") || editTextNovaAferiSulco03.getText() == null ? "0" : editTextNovaAferiSulco03.getText().toString()));
            pneusVeiculoUiModel.setNewSulco04(new BigDecimal(editTextNovaAferiSulco04.getText().toString().equals("") || editTextNovaAferiSulco04.getText() == null ? "0" : editTextNovaAferiSulco04.getText().toString()));
            pneusVeiculoUiModel.setNewSulco05(new BigDecimal(editTextNovaAferiSulco05.getText().toString().equals("") || editTextNovaAferiSulco05.getText() == null ? "0" : editTextNovaAferiSulco05.getText().toString()));

            // Added to pneusVeiculo before the store call, so the record is there for "Chassi"
            // lookups even if that call throws, since the exception is caught and printed.
            pneusVeiculo.add(pneusVeiculoUiModel);

            /*SÓ ENTROU AQUI SE FOR UM VEÍCULO ESPECÍFICO*/
            try {
                configsAndModels.pneuEstoqueToPneuVeiculo(pneusVeiculoUiModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Removes by the row's index in the adapter's current list, computed while tag[2]
            // still holds the stock word, but from the store's list; the two must hold tires in
            // the same order for the right entry to go.
            configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel().remove(getIndexObject(viewSourceToTargetTag[1], viewSourceToTargetTag[2]));
            // When the adapter's current and original lists differ in size, a second removal runs
            // with the index the equnr has in the original list; with equal sizes, e.g. 5 and 5,
            // only the first removal happens.
            if (pneusEstoqueReformaSucataRecapagem.size() != pneusEstoqueReformaSucataRecapagemOriginal.size()) {
                configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel().remove(getIndexObject(viewSourceToTargetTag[1], "EstoqueOriginal"));
                Log.d("MEUDEBUG", "LINE 889");
            }
            // Redraws all rows after the removals above.
            pneuAdapter.notifyDataSetChanged();
            /*Alterando o mapa dos pneus*/
            viewSourceToTargetTag[2] = "Chassi";
            // The slot's tag[2] now names the tire that left stock.
            getTagLinear[2] = pneusEstoqueReformaSucataRecapagemUiModel.getEqunr();

            // Map update as in the other moves onto the chassis, using the design from the row's
            // tag[0] to pick the image name.
            for (MapaPneusUiModel mapaPneusUiModel : mapaPneus) {
                if (mapaPneusUiModel.getEixoEqunrPos() != null && !mapaPneusUiModel.getEixoEqunrPos().equals("")) { /*Se não é um pneu de estepe ou se já tem pneu vazio vazio*/
                    if (mapaPneusUiModel.getEixoEqunrPos().equals(getTagLinear[0])) {/*Se for o eixo correto ele entra aqui*/

                        switch (getTagLinear[1]) {/*Posicao*/
                            case "LDI":
                                mapaPneusUiModel.setLdiPos(pneusVeiculoUiModel.getPosicaoPneu());
                                mapaPneusUiModel.setLdiEqunr(pneusVeiculoUiModel.getEqunr());
                                mapaPneusUiModel.setLdiInvnr(pneusVeiculoUiModel.getInvnr());
                                if (viewSourceToTargetTag[0].equals("D")) {
                                    mapaPneusUiModel.setLdi("pneu_direcional.gif");
                                } else {
                                    mapaPneusUiModel.setLdi("pneu_tracionado.gif");
                                }
                                break;
                            case "LDE":
                                mapaPneusUiModel.setLdePos(pneusVeiculoUiModel.getPosicaoPneu());
                                mapaPneusUiModel.setLdeEqunr(pneusVeiculoUiModel.getEqunr());
                                mapaPneusUiModel.setLdeInvnr(pneusVeiculoUiModel.getInvnr());
                                if (viewSourceToTargetTag[0].equals("D")) {
                                    mapaPneusUiModel.setLde("pneu_direcional.gif");
                                } else {
                                    mapaPneusUiModel.setLde("pneu_tracionado.gif");
                                }
                                break;
                            case "LEI":
                                mapaPneusUiModel.setLeiPos(pneusVeiculoUiModel.getPosicaoPneu());
                                mapaPneusUiModel.setLeiEqunr(pneusVeiculoUiModel.getEqunr());
                                mapaPneusUiModel.setLeiInvnr(pneusVeiculoUiModel.getInvnr());
                                if (viewSourceToTargetTag[0].equals("D")) {
                                    mapaPneusUiModel.setLei("pneu_direcional.gif");
                                } else {
                                    mapaPneusUiModel.setLei("pneu_tracionado.gif");
                                }
                                break;
                            case "LEE":
                                mapaPneusUiModel.setLeePos(pneusVeiculoUiModel.getPosicaoPneu());
                                mapaPneusUiModel.setLeeEqunr(pneusVeiculoUiModel.getEqunr());
                                mapaPneusUiModel.setLeeInvnr(pneusVeiculoUiModel.getInvnr());
                                if (viewSourceToTargetTag[0].equals("D")) {
                                    mapaPneusUiModel.setLee("pneu_direcional.gif");
                                } else {
                                    mapaPneusUiModel.setLee("pneu_tracionado.gif");
                                }
                                break;
                        }
                        break;
                    }
                }
            }
            int contLogMov = 0;
            for (LogMovimentacoesPneus lgPneu : logMovimentacoesPneus) {
                if (lgPneu.getEqunr().equals(pneusVeiculoUiModel.getEqunr())) {
                    logMovimentacoesPneus.remove(contLogMov);
                    break;
                }
                contLogMov++;
            }
            LogMovimentacoesPneus logMovimentacoesPneus = new LogMovimentacoesPneus();
            logMovimentacoesPneus.setEqunr(pneusVeiculoUiModel.getEqunr());
            logMovimentacoesPneus.setInvnr(pneusVeiculoUiModel.getInvnr());
            logMovimentacoesPneus.setSeq(1);
            logMovimentacoesPneus.setDesenhoPneu(viewSourceToTargetTag[0]);
            logMovimentacoesPneus.setSulco01(pneusVeiculoUiModel.getNewSulco01());
            logMovimentacoesPneus.setSulco02(pneusVeiculoUiModel.getNewSulco02());
            logMovimentacoesPneus.setSulco03(pneusVeiculoUiModel.getNewSulco03());
            logMovimentacoesPneus.setSulco04(pneusVeiculoUiModel.getNewSulco04());
            logMovimentacoesPneus.setSulco05(pneusVeiculoUiModel.getNewSulco05());
            logMovimentacoesPneus.setCalibragem(pneusVeiculoUiModel.getNewCalibragem());
            logMovimentacoesPneus.setPosSource("Estoque");
            // Target uses the slot's axle key and position code; the source is the plain word
            // "Estoque".
            logMovimentacoesPneus.setPosTarget("Chassi" + ";" + getTagLinear[0] + ";" + getTagLinear[1]);
            logMovimentacoesPneus.setHourMov(dateTimeArray[0]);
            logMovimentacoesPneus.setDateMov(dateTimeArray[1]);
            this.logMovimentacoesPneus.add(logMovimentacoesPneus);
            configsAndModels.criarMovimentacaoPneu(logMovimentacoesPneus);
        } else {
            // Spare path: the spare record gets a position string "ETP/<design>/<equnr>", the form
            // that onEstepeDrag rewrites by replacing "ETP" with a slot code.
            PneusEstepesMobUiModel pneusEstoqueReformaSucataRecapagemUiModel2 = new PneusEstepesMobUiModel();
            pneusEstoqueReformaSucataRecapagemUiModel2.setEqunr(pneusEstoqueReformaSucataRecapagemUiModel.getEqunr());
            pneusEstoqueReformaSucataRecapagemUiModel2.setInvnr(pneusEstoqueReformaSucataRecapagemUiModel.getInvnr());
            pneusEstoqueReformaSucataRecapagemUiModel2.setHerst(pneusEstoqueReformaSucataRecapagemUiModel.getHerst());
            pneusEstoqueReformaSucataRecapagemUiModel2.setObjnr(pneusEstoqueReformaSucataRecapagemUiModel.getObjnr());
            pneusEstoqueReformaSucataRecapagemUiModel2.setSerge(pneusEstoqueReformaSucataRecapagemUiModel.getSerge());
            pneusEstoqueReformaSucataRecapagemUiModel2.setDescDimensao(pneusEstoqueReformaSucataRecapagemUiModel.getDescDimensao());
            pneusEstoqueReformaSucataRecapagemUiModel2.setFleetCat(pneusEstoqueReformaSucataRecapagemUiModel.getFleetCat());
            pneusEstoqueReformaSucataRecapagemUiModel2.setPosicaoPneu("ETP" + "/" + pneusEstoqueReformaSucataRecapagemUiModel.getDesenhoPneu() + "/" + pneusEstoqueReformaSucataRecapagemUiModel.getEqunr());
            pneusEstoqueReformaSucataRecapagemUiModel2.setOldCalibragem(pneusEstoqueReformaSucataRecapagemUiModel.getOldCalibragem());
            pneusEstoqueReformaSucataRecapagemUiModel2.setOldSulco01(pneusEstoqueReformaSucataRecapagemUiModel.getOldSulco01());
            pneusEstoqueReformaSucataRecapagemUiModel2.setOldSulco02(pneusEstoqueReformaSucataRecapagemUiModel.getOldSulco02());
            pneusEstoqueReformaSucataRecapagemUiModel2.setOldSulco03(pneusEstoqueReformaSucataRecapagemUiModel.getOldSulco03());
            pneusEstoqueReformaSucataRecapagemUiModel2.setOldSulco04(pneusEstoqueReformaSucataRecapagemUiModel.getOldSulco04());
            pneusEstoqueReformaSucataRecapagemUiModel2.setOldSulco05(pneusEstoqueReformaSucataRecapagemUiModel.getOldSulco05());
            pneusEstoqueReformaSucataRecapagemUiModel2.setOldDate(pneusEstoqueReformaSucataRecapagemUiModel.getOldDate());
            pneusEstoqueReformaSucataRecapagemUiModel2.setOldTime(pneusEstoqueReformaSucataRecapagemUiModel.getOldTime());
            pneusEstoqueReformaSucataRecapagemUiModel2.setPbEixo(pneusEstoqueReformaSucataRecapagemUiModel.getPbEixo());
            pneusEstoqueReformaSucataRecapagemUiModel2.setDescTrecap(pneusEstoqueReformaSucataRecapagemUiModel.getDescTrecap());
            pneusEstoqueReformaSucataRecapagemUiModel2.setDot(pneusEstoqueReformaSucataRecapagemUiModel.getDot());
            pneusEstoqueReformaSucataRecapagemUiModel2.setDescEstrutura(pneusEstoqueReformaSucataRecapagemUiModel.getDescEstrutura());
            pneusEstoqueReformaSucataRecapagemUiModel2.setSulcos(pneusEstoqueReformaSucataRecapagemUiModel.getSulcos());
            pneusEstoqueReformaSucataRecapagemUiModel2.setMov("X");
            pneusEstoqueReformaSucataRecapagemUiModel2.setNewDate(dateTimeArray[0]);
            pneusEstoqueReformaSucataRecapagemUiModel2.setNewTime(dateTimeArray[1]);
            pneusEstoqueReformaSucataRecapagemUiModel2.setNewCalibragem(new BigDecimal(editTextCalibragem.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel2.setNewSulco01(new BigDecimal(editTextNovaAferiSulco01.getText().toString().equals("") || editTextNovaAferiSulco01.getText() == null ? "0" : editTextNovaAferiSulco01.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel2.setNewSulco02(new BigDecimal(editTextNovaAferiSulco02.getText().toString().equals("") || editTextNovaAferiSulco02.getText() == null ? "0" : editTextNovaAferiSulco02.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel2.setNewSulco03(new BigDecimal(editTextNovaAferiSulco03.getText().toString().equals("") || editTextNovaAferiSulco03.getText() == null ? "0" : editTextNovaAferiSulco03.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel2.setNewSulco04(new BigDecimal(editTextNovaAferiSulco04.getText().toString().equals("") || editTextNovaAferiSulco04.getText() == null ? "0" : editTextNovaAferiSulco04.getText().toString()));
            pneusEstoqueReformaSucataRecapagemUiModel2.setNewSulco05(new BigDecimal(editTextNovaAferiSulco05.getText().toString().equals("") || editTextNovaAferiSulco05.getText() == null ? "0" : editTextNovaAferiSulco05.getText().toString()));
            configsAndModels.pneuEstoqueToEstepeMob(pneusEstoqueReformaSucataRecapagemUiModel2);/*Colocando dados novos*/
            // Same two-step removal from the store's stock list as the chassis path, keyed on the
            // row's equnr.
            configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel().remove(getIndexObject(viewSourceToTargetTag[1], viewSourceToTargetTag[2]));
            if (pneusEstoqueReformaSucataRecapagem.size() != pneusEstoqueReformaSucataRecapagemOriginal.size()) {/*Significa que algo ja foi alterado*/
                configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel().remove(getIndexObject(viewSourceToTargetTag[1], "EstoqueOriginal"));
            }

            pneuAdapter.notifyDataSetChanged();
            // tag[2] becomes "Estepe" only after the removals above used the stock word for their
            // lookups.
            viewSourceToTargetTag[2] = "Estepe";
            int contLogMov = 0;
            for (LogMovimentacoesPneus lgPneu : logMovimentacoesPneus) {
                if (lgPneu.getEqunr().equals(pneusEstoqueReformaSucataRecapagemUiModel2.getEqunr())) {
                    logMovimentacoesPneus.remove(contLogMov);
                    break;
                }
                contLogMov++;
            }
            LogMovimentacoesPneus logMovimentacoesPneus = new LogMovimentacoesPneus();
            logMovimentacoesPneus.setEqunr(pneusEstoqueReformaSucataRecapagemUiModel2.getEqunr());
            logMovimentacoesPneus.setInvnr(pneusEstoqueReformaSucataRecapagemUiModel2.getInvnr());
            logMovimentacoesPneus.setSeq(1);
            logMovimentacoesPneus.setDesenhoPneu(viewSourceToTargetTag[0]);
            logMovimentacoesPneus.setSulco01(pneusEstoqueReformaSucataRecapagemUiModel2.getNewSulco01());
            logMovimentacoesPneus.setSulco02(pneusEstoqueReformaSucataRecapagemUiModel2.getNewSulco02());
            logMovimentacoesPneus.setSulco03(pneusEstoqueReformaSucataRecapagemUiModel2.getNewSulco03());
            logMovimentacoesPneus.setSulco04(pneusEstoqueReformaSucataRecapagemUiModel2.getNewSulco04());
            logMovimentacoesPneus.setSulco05(pneusEstoqueReformaSucataRecapagemUiModel2.getNewSulco05());
            logMovimentacoesPneus.setCalibragem(pneusEstoqueReformaSucataRecapagemUiModel2.getNewCalibragem());
            logMovimentacoesPneus.setPosSource("Estoque");
            logMovimentacoesPneus.setPosTarget("Estepe");
            logMovimentacoesPneus.setHourMov(dateTimeArray[0]);
            logMovimentacoesPneus.setDateMov(dateTimeArray[1]);
            this.logMovimentacoesPneus.add(logMovimentacoesPneus);
            configsAndModels.criarMovimentacaoPneu(logMovimentacoesPneus);
        }

        /*Colocar uma imagem inicial aqui*/
        ImageView imageViewPneu = new ImageView(context);
        // A new image stands for the tire at the target; it always uses the pneu_direcional
        // drawable.
        imageViewPneu.setImageResource(R.drawable.pneu_direcional);
        imageViewPneu.setId(View.generateViewId());
        // Gets the very same String[] as the dragged row, already set to "Chassi" or "Estepe", so
        // a change made through either view's tag is seen through the other.
        imageViewPneu.setTag(viewSourceToTargetTag);
        // Long-click and click go to the listener from the constructor; onLongClick returns true
        // to mark the event consumed.
        imageViewPneu.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                interfaceListenerDragAndDrop.onLongClickListener(view);
                return true;
            }
        });

        imageViewPneu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                interfaceListenerDragAndDrop.onClickListener(view);
            }
        });
        /*Editando a view*/
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

        // Only chassis targets get centred params and a number label above the image; the spare
        // layout receives just the image.
        if (viewOnDrop.getId() != R.id.linearLayoutEstepe) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;/*Para deixar a imagem no centro da linha*/

            /*Rotacionando*/
            TextView textViewNrFogo = new TextView(context);
            textViewNrFogo.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            // Label text is the inventory number, or "" when null, unchanged by addLeadingZero,
            // set up like the labels of the other moves so onChassiDrag can blank it later as
            // child 0.
            textViewNrFogo.setText((addLeadingZero(pneusEstoqueReformaSucataRecapagemUiModel.getInvnr() != null ? pneusEstoqueReformaSucataRecapagemUiModel.getInvnr() : new String(""))));
            textViewNrFogo.setAutoSizeTextTypeUniformWithConfiguration(
                    8, 100, 2, TypedValue.COMPLEX_UNIT_DIP);
            textViewNrFogo.setBackgroundResource(R.drawable.textview_nr_fogo_aferido);

            verticalLinearLayout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    80, 4);
            textViewNrFogo.setLayoutParams(params);

            verticalLinearLayout.addView(textViewNrFogo);/*Se é um veículo o nr da frota é exibido*/

        }
        imageViewPneu.setLayoutParams(layoutParams);

        // Added last so it sits after the label in a chassis slot.
        verticalLinearLayout.addView(imageViewPneu);
    }

    /**
     * Records new tread and pressure readings for the tire named by the dragged view's tag;
     * viewClicked only locates the form. tag[2] is read as it stands, and since the moves
     * overwrite it with the destination word, a call after a move finds the tire in its new
     * location. Each kind of reading first drops the tire's earlier record from the store's list,
     * then appends one built from the form.
     */
    public void onPreencherAfericaoCalibragem(View viewClicked) {
        ConstraintLayout constraintLayoutParent = (ConstraintLayout) viewClicked.getParent();
        TextView textViewNovaAferiDataHora = constraintLayoutParent.findViewById(R.id.textViewNovaAferiDataHora);
        EditText editTextCalibragem = constraintLayoutParent.findViewById(R.id.editTextNovaAferiCalibragem);
        EditText editTextNovaAferiSulco01 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco01);
        EditText editTextNovaAferiSulco02 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco02);
        EditText editTextNovaAferiSulco03 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco03);
        EditText editTextNovaAferiSulco04 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco04);
        EditText editTextNovaAferiSulco05 = constraintLayoutParent.findViewById(R.id.editTextNovaAferiSulco05);
        /*Updating the pneuVeiculo, pneuEstoque, pneuEstepe Aferições e Calibragens objects when moving*/
        String[] datahora = textViewNovaAferiDataHora.getText().toString().split(" - ");

        String[] viewClickedTag = (String[]) viewSourceToTarget.getTag();

        // Because && binds tighter than ||, this reads as sulco 01 filled or sulco 02 filled;
        // values only in sulcos 03 to 05 create no tread record.
        if (!editTextNovaAferiSulco01.getText().toString().equals("") && editTextNovaAferiSulco01.getText() != null || (!editTextNovaAferiSulco02.getText().toString().equals(""))
                && editTextNovaAferiSulco02.getText() != null) {/*Caso tenham inserido sulco nas trasformações*/
            List<PneusAfericaoUiModel> pneusAfericaoUiModelList = configsAndModels.getListaPneusAfericaoUiModel();
            // The earlier record goes before the switch, so it is removed even when no list below
            // holds the tire and nothing new is added.
            deleteLastAfericao(pneusAfericaoUiModelList, viewClickedTag[1]);
            // Only exact "Chassi" and "Estepe" pick the vehicle and spare lists; any other word,
            // including the English aliases getIndexObject accepts, searches the stock list set in
            // onEstoqueDrag.
            switch (viewClickedTag[2]) {/*Verificando se o pneu está indo do chassi para o estepe, estepe para o estoque e etc. e anotando as mudanças*/
                case "Chassi":
                    // Builds the tread record from the first vehicle tire with this equnr; blank
                    // sulco fields are stored as 0.
                    for (PneusVeiculoUiModel pneusVeiculoUiModel : pneusVeiculo) {
                        if (pneusVeiculoUiModel.getEqunr().equals(viewClickedTag[1])) {
                            PneusAfericaoUiModel pneusAfericaoUiModel = new PneusAfericaoUiModel();
                            pneusAfericaoUiModel.setEqunr(pneusVeiculoUiModel.getEqunr());
                            pneusAfericaoUiModel.setInvnr(pneusVeiculoUiModel.getInvnr());
                            pneusAfericaoUiModel.setEqktx("PNEU");
                            pneusAfericaoUiModel.setHerst(pneusVeiculoUiModel.getHerst());
                            pneusAfericaoUiModel.setDtMed(datahora[0]);
                            pneusAfericaoUiModel.setHrMed(datahora[1]);
                            pneusAfericaoUiModel.setSulco01(new BigDecimal(editTextNovaAferiSulco01.getText().toString().equals("") || editTextNovaAferiSulco01.getText() == null ? "0" : editTextNovaAferiSulco01.getText().toString()));
                            pneusAfericaoUiModel.setSulco02(new BigDecimal(editTextNovaAferiSulco02.getText().toString().equals("") || editTextNovaAferiSulco02.getText() == null ? "0" : editTextNovaAferiSulco02.getText().toString()));
                            pneusAfericaoUiModel.setSulco03(new BigDecimal(editTextNovaAferiSulco03.getText().toString().equals("") || editTextNovaAferiSulco03.getText() == null ? "0" : editTextNovaAferiSulco03.getText().toString()));
                            pneusAfericaoUiModel.setSulco04(new BigDecimal(editTextNovaAferiSulco04.getText().toString().equals("") || editTextNovaAferiSulco04.getText() == null ? "0" : editTextNovaAferiSulco04.getText().toString()));
                            pneusAfericaoUiModel.setSulco05(new BigDecimal(editTextNovaAferiSulco05.getText().toString().equals("") || editTextNovaAferiSulco05.getText() == null ? "0" : editTextNovaAferiSulco05.getText().toString()));
                            pneusAfericaoUiModelList.add(pneusAfericaoUiModel);
                            break;
                        }
                    }
                    break;
                case "Estepe":
                    for (PneusEstepesMobUiModel pneusEstepesMobUiModel : pneusEstepe) {
                        if (pneusEstepesMobUiModel.getEqunr().equals(viewClickedTag[1])) {
                            PneusAfericaoUiModel pneusAfericaoUiModel = new PneusAfericaoUiModel();
                            pneusAfericaoUiModel.setEqunr(pneusEstepesMobUiModel.getEqunr());
                            pneusAfericaoUiModel.setInvnr(pneusEstepesMobUiModel.getInvnr());
                            pneusAfericaoUiModel.setEqktx("PNEU");
                            pneusAfericaoUiModel.setHerst(pneusEstepesMobUiModel.getHerst());
                            pneusAfericaoUiModel.setDtMed(datahora[0]);
                            pneusAfericaoUiModel.setHrMed(datahora[1]);
                            pneusAfericaoUiModel.setSulco01(new BigDecimal(editTextNovaAferiSulco01.getText().toString().equals("") || editTextNovaAferiSulco01.getText() == null ? "0" : editTextNovaAferiSulco01.getText().toString()));
                            pneusAfericaoUiModel.setSulco02(new BigDecimal(editTextNovaAferiSulco02.getText().toString().equals("") || editTextNovaAferiSulco02.getText() == null ? "0" : editTextNovaAferiSulco02.getText().toString()));
                            pneusAfericaoUiModel.setSulco03(new BigDecimal(editTextNovaAferiSulco03.getText().toString().equals("") || editTextNovaAferiSulco03.getText() == null ? "0" : editTextNovaAferiSulco03.getText().toString()));
                            pneusAfericaoUiModel.setSulco04(new BigDecimal(editTextNovaAferiSulco04.getText().toString().equals("") || editTextNovaAferiSulco04.getText() == null ? "0" : editTextNovaAferiSulco04.getText().toString()));
                            pneusAfericaoUiModel.setSulco05(new BigDecimal(editTextNovaAferiSulco05.getText().toString().equals("") || editTextNovaAferiSulco05.getText() == null ? "0" : editTextNovaAferiSulco05.getText().toString()));
                            pneusAfericaoUiModelList.add(pneusAfericaoUiModel);
                            break;
                        }
                    }
                    break;
                default:
                    for (PneusEstoqueReformaSucataRecapagemUiModel pneusEstoqueReformaSucataRecapagemUiModel : pneusEstoqueReformaSucataRecapagem) {
                        if (pneusEstoqueReformaSucataRecapagemUiModel.getEqunr().equals(viewClickedTag[1])) {
                            PneusAfericaoUiModel pneusAfericaoUiModel = new PneusAfericaoUiModel();
                            pneusAfericaoUiModel.setEqunr(pneusEstoqueReformaSucataRecapagemUiModel.getEqunr());
                            pneusAfericaoUiModel.setInvnr(pneusEstoqueReformaSucataRecapagemUiModel.getInvnr());
                            pneusAfericaoUiModel.setEqktx("PNEU");
                            pneusAfericaoUiModel.setHerst(pneusEstoqueReformaSucataRecapagemUiModel.getHerst());
                            pneusAfericaoUiModel.setDtMed(datahora[0]);
                            pneusAfericaoUiModel.setHrMed(datahora[1]);
                            pneusAfericaoUiModel.setSulco01(new BigDecimal(editTextNovaAferiSulco01.getText().toString().equals("") || editTextNovaAferiSulco01.getText() == null ? "0" : editTextNovaAferiSulco01.getText().toString()));
                            pneusAfericaoUiModel.setSulco02(new BigDecimal(editTextNovaAferiSulco02.getText().toString().equals("") || editTextNovaAferiSulco02.getText() == null ? "0" : editTextNovaAferiSulco02.getText().toString()));
                            pneusAfericaoUiModel.setSulco03(new BigDecimal(editTextNovaAferiSulco03.getText().toString().equals("") || editTextNovaAferiSulco03.getText() == null ? "0" : editTextNovaAferiSulco03.getText().toString()));
                            pneusAfericaoUiModel.setSulco04(new BigDecimal(editTextNovaAferiSulco04.getText().toString().equals("") || editTextNovaAferiSulco04.getText() == null ? "0" : editTextNovaAferiSulco04.getText().toString()));
                            pneusAfericaoUiModel.setSulco05(new BigDecimal(editTextNovaAferiSulco05.getText().toString().equals("") || editTextNovaAferiSulco05.getText() == null ? "0" : editTextNovaAferiSulco05.getText().toString()));
                            pneusAfericaoUiModelList.add(pneusAfericaoUiModel);
                            break;
                        }
                    }
                    break;
            }
        }
        // A pressure record is made only when the pressure field has text; it is parsed below with
        // no fallback, so non-numeric text throws NumberFormatException.
        if (!editTextCalibragem.getText().toString().equals("") && editTextCalibragem.getText() != null) {
            List<PneusCalibragemUiModel> pneusCalibragemUiModelList = configsAndModels.getListaPneusCalibragemUiModel();
            // Same replace pattern as the tread records: drop the earlier pressure record for this
            // equnr, then append one from the matching list.
            deleteLastCalibragem(pneusCalibragemUiModelList, viewClickedTag[1]);
            switch (viewClickedTag[2]) {/*Verificando se o pneu está indo do chassi para o estepe, estepe para o estoque e etc. e anotando as mudanças*/
                case "Chassi":
                    for (PneusVeiculoUiModel pneusVeiculoUiModel : pneusVeiculo) {
                        if (pneusVeiculoUiModel.getEqunr().equals(viewClickedTag[1])) {
                            PneusCalibragemUiModel pneusCalibragemUiModel = new PneusCalibragemUiModel();
                            pneusCalibragemUiModel.setEqunr(pneusVeiculoUiModel.getEqunr());
                            pneusCalibragemUiModel.setInvnr(pneusVeiculoUiModel.getInvnr());
                            pneusCalibragemUiModel.setEqktx("PNEU");
                            pneusCalibragemUiModel.setHerst(pneusVeiculoUiModel.getHerst());
                            pneusCalibragemUiModel.setDtMed(datahora[0]);
                            pneusCalibragemUiModel.setHrMed(datahora[1]);
                            pneusCalibragemUiModel.setCalibragem(new BigDecimal(editTextCalibragem.getText().toString()));
                            pneusCalibragemUiModelList.add(pneusCalibragemUiModel);
                            break;
                        }
                    }
                    break;
                case "Estepe":
                    for (PneusEstepesMobUiModel pneusEstepesMobUiModel : pneusEstepe) {
                        if (pneusEstepesMobUiModel.getEqunr().equals(viewClickedTag[1])) {
                            PneusCalibragemUiModel pneusCalibragemUiModel = new PneusCalibragemUiModel();
                            pneusCalibragemUiModel.setEqunr(pneusEstepesMobUiModel.getEqunr());
                            pneusCalibragemUiModel.setInvnr(pneusEstepesMobUiModel.getInvnr());
                            pneusCalibragemUiModel.setEqktx("PNEU");
                            pneusCalibragemUiModel.setHerst(pneusEstepesMobUiModel.getHerst());
                            pneusCalibragemUiModel.setDtMed(datahora[0]);
                            pneusCalibragemUiModel.setHrMed(datahora[1]);
                            pneusCalibragemUiModel.setCalibragem(new BigDecimal(editTextCalibragem.getText().toString()));
                            pneusCalibragemUiModelList.add(pneusCalibragemUiModel);
                            break;
                        }
                    }
                    break;
                default:
                    for (PneusEstoqueReformaSucataRecapagemUiModel pneusEstoqueReformaSucataRecapagemUiModel : pneusEstoqueReformaSucataRecapagem) {
                        if (pneusEstoqueReformaSucataRecapagemUiModel.getEqunr().equals(viewClickedTag[1])) {
                            PneusCalibragemUiModel pneusCalibragemUiModel = new PneusCalibragemUiModel();
                            pneusCalibragemUiModel.setEqunr(pneusEstoqueReformaSucataRecapagemUiModel.getEqunr());
                            pneusCalibragemUiModel.setInvnr(pneusEstoqueReformaSucataRecapagemUiModel.getInvnr());
                            pneusCalibragemUiModel.setEqktx("PNEU");
                            pneusCalibragemUiModel.setHerst(pneusEstoqueReformaSucataRecapagemUiModel.getHerst());
                            pneusCalibragemUiModel.setDtMed(datahora[0]);
                            pneusCalibragemUiModel.setHrMed(datahora[1]);
                            pneusCalibragemUiModel.setCalibragem(new BigDecimal(editTextCalibragem.getText().toString()));
                            pneusCalibragemUiModelList.add(pneusCalibragemUiModel);
                            break;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Removes only the first record whose equnr matches, scanning from index 0; the break right
     * after remove ends the for-each before its iterator moves on. With no match the list is left
     * as it is.
     */
    private void deleteLastAfericao(List<PneusAfericaoUiModel> pneusAfericaoUiModelList, String equnr) {
        int index = 0;
        for (PneusAfericaoUiModel pneusAfericaoUiModel : pneusAfericaoUiModelList) {
            if (pneusAfericaoUiModel.getEqunr().equals(equnr)) {/*Se a última aferição do pneu alvo existe então será deletado para evitar duplicidade de dados*/
                pneusAfericaoUiModelList.remove(index);
                break;
            }
            index++;
        }
    }

    /**
     * Same first-match removal as deleteLastAfericao, over the pressure records.
     */
    private void deleteLastCalibragem(List<PneusCalibragemUiModel> pneusCalibragemUiModelList, String equnr) {
        int index = 0;
        for (PneusCalibragemUiModel pneusCalibragemUiModel : pneusCalibragemUiModelList) {
            if (pneusCalibragemUiModel.getEqunr().equals(equnr)) {/*Se a última calibragem do pneu alvo existe então será deletada para evitar duplicidade de dados*/
                pneusCalibragemUiModelList.remove(index);
                break;
            }
            index++;
        }
    }

    /**
     * Returns the position of the first element with this equnr in the list picked by tagOfPneu,
     * which accepts a Portuguese word or its English alias. With no match it returns the list's
     * size, e.g. 3 for a three-element list, and for an unlisted word it returns 0; callers use
     * the result directly as a get or remove index.
     */
    private int getIndexObject(String equnr, String tagOfPneu) {
        int cont = 0;
        // The two stock cases read fields assigned only in onEstoqueDrag; where that has not run
        // they are null and the for-each throws NullPointerException.
        switch (tagOfPneu) {
            case "Inventory":
            case "Estoque":
                for (PneusEstoqueReformaSucataRecapagemUiModel pneusEstoqueReformaSucataRecapagemUiModel : pneusEstoqueReformaSucataRecapagem) {
                    if (pneusEstoqueReformaSucataRecapagemUiModel.getEqunr().equals(equnr)) {
                        return cont;
                    }
                    cont++;
                }
                break;
            case "OriginalStock":
            case "EstoqueOriginal":
                for (PneusEstoqueReformaSucataRecapagemUiModel pneusEstoqueReformaSucataRecapagemUiModelOriginal : pneusEstoqueReformaSucataRecapagemOriginal) {
                    if (pneusEstoqueReformaSucataRecapagemUiModelOriginal.getEqunr().equals(equnr)) {
                        return cont;
                    }
                    cont++;
                }
                break;
            case "Steppe":
            case "Estepe":
                for (PneusEstepesMobUiModel pneusEstepesMobUiModel : pneusEstepe) {
                    if (pneusEstepesMobUiModel.getEqunr().equals(equnr)) {
                        return cont;
                    }
                    cont++;
                }
                break;
            case "Chassis":
            case "Chassi":
                for (PneusVeiculoUiModel pneusVeiculoUiModel : pneusVeiculo) {
                    if (pneusVeiculoUiModel.getEqunr().equals(equnr)) {
                        return cont;
                    }
                    cont++;
                }
                break;
        }
        // Reached when a loop ran to the end without a match (cont equals the list size) or when
        // no case matched (cont still 0).
        return cont;
    }

    /**
     * Returns its argument unchanged, so labels show the inventory number exactly as stored.
     */
    private String addLeadingZero(String str) {
        return str;
    }

}
