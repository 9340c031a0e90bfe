/*
 * Handles drops of pneu views onto vehicle positions, an estepe layout or a stock list, checks
 * whether the move is allowed, and collects a new reading in a modal dialog before the move is
 * carried out. onDrag filters each drop. openDialogAfericaoPneu fills the dialog from the dragged
 * pneu's record in the shared lists and wires its buttons. The Adicionar path runs checkFields,
 * then checkAfericoes, then onAfericaoAddOK, which records the reading and hands the move to
 * MovimentacaoPneu. Readings can be typed by hand or arrive as local broadcasts from a Bluetooth
 * probe, which mReceiver writes into the dialog fields; the dialog views, the dropped views,
 * sulcosPneu and afericaoControl are instance state shared by all these callbacks.
 */
package com.calvotra.mdfuncitons;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ToneGenerator;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import com.calvotra.model.VeiculoUiModel1;
import com.calvotra.ui.MovimentacaoVeiculoActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * An instance holds the state of one drop at a time. A second drop that arrives before the first
 * dialog closes overwrites viewOnDrop, viewSourceToTarget, sulcosPneu and the dialog view fields
 * that the first dialog's listeners and the receiver read.
 */
public class DragListener implements View.OnDragListener {

    /**
     * Played once, at maximum volume, when the last expected probe reading arrives and the probe
     * session is closed.
     */
    private static final int TONE_SUCCESS = ToneGenerator.TONE_CDMA_CALL_SIGNAL_ISDN_PING_RING;
    /**
     * Played twice when the probe sends the word error. The session stays open, so the next
     * reading is still accepted.
     */
    private static final int TONE_ERROR = ToneGenerator.TONE_SUP_ERROR;
    /**
     * Played once after each accepted probe reading that does not yet complete the set the dragged
     * pneu needs.
     */
    private static final int TONE_SINGLE = ToneGenerator.TONE_CDMA_SOFT_ERROR_LITE;
    /**
     * Sulco count of the dragged pneu, copied from its model when the dialog opens. It selects
     * which sulco fields and progress bars are shown, enabled, required and filled by the probe.
     * Zero is treated like five by the dialog setup and the receiver, but checkFields requires
     * only two fields for it; for example a count of 3 shows bars and fields 01 to 03 and requires
     * those three.
     */
    int sulcosPneu;
    /**
     * Stock list taken from the AdapterPneus of the dragged view's RecyclerView. It must be
     * assigned before getIndexObject is asked for an Estoque or Inventory index, because that
     * branch iterates over this field.
     */
    private List<PneusEstoqueReformaSucataRecapagemUiModel> pneusEstoqueReformaSucataRecapagem;
    private final Context context;
    /**
     * Container the drop landed on. It is set on ACTION_DROP and read later by the dialog setup,
     * to decide whether the spinners are shown, and by MovimentacaoPneu.
     */
    private View viewOnDrop;
    /**
     * The dragged view, taken from the drag local state. Its tag is a String array whose element 1
     * is the equnr used as lookup key and element 2 names the source list; element 0 equal to D
     * picks the direcional drawing.
     */
    private View viewSourceToTarget;
    private final ConfigsAndModels configsAndModels;
    private final VeiculoUiModel1 veiculo;
    private final List<PneusVeiculoUiModel> pneusVeiculo;
    private final List<PneusEstepesMobUiModel> pneusEstepe;
    private final List<MapaPneusUiModel> mapaPneus;
    private final List<LogMovimentacoesPneus> logMovimentacoesPneus;
    private final List<PneusAfericaoUiModel> pneusAfericoes;
    private final List<PneusCalibragemUiModel> pneusCalibragem;
    /**
     * Replaced by a new instance for every confirmed move in onActionDropAccept, so it never
     * carries state from one drop to the next.
     */
    private MovimentacaoPneu movimentacaoPneu;
    /**
     * Passed on to each MovimentacaoPneu, which is where the move result is reported.
     */
    private final InterfaceListenerDragAndDrop interfaceListenerDragAndDrop;

    /**
     * The lists are read once from the application object. The code relies on them being the same
     * instances that the rest of the app mutates. The receiver is registered while the gauging
     * dialog is showing and unregistered when that dialog is dismissed.
     */
    public DragListener(Context context, InterfaceListenerDragAndDrop interfaceListenerDragAndDrop) {
        this.context = context;
        this.interfaceListenerDragAndDrop = interfaceListenerDragAndDrop;
        // The cast requires the application object to be a ConfigsAndModels; any other Application
        // class makes the constructor throw ClassCastException.
        this.configsAndModels = (ConfigsAndModels) context.getApplicationContext();
        this.veiculo = configsAndModels.getVeiculo();
        this.pneusVeiculo = configsAndModels.getListaPneus();
        this.pneusEstepe = configsAndModels.getListaPneusEstepeMobile();
        this.mapaPneus = configsAndModels.getListaMapaPneus();
        this.logMovimentacoesPneus = configsAndModels.getLogMovimentacoesPneus();
        this.pneusAfericoes = configsAndModels.getListaPneusAfericaoUiModel();
        this.pneusCalibragem = configsAndModels.getListaPneusCalibragemUiModel();
    }

    @Override
    public boolean onDrag(View viewOrigem, DragEvent dragEvent) {

        // Only ACTION_DRAG_ENDED and ACTION_DROP do work. The other actions fall through to return
        // true, and returning true for ACTION_DRAG_STARTED is what makes the framework keep
        // sending this view the later events of the drag.
        switch (dragEvent.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                break;
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // getResult is false when no target accepted the drop, including a drop rejected
                // below. Every container that took part in the drag receives DRAG_ENDED, and each
                // one makes all of its children visible again, so any child hidden for the drag
                // reappears in its container.
                if (!dragEvent.getResult()) {
                    // The comparison matches only the exact RecyclerView class. A subclass of it,
                    // or any other container, goes to the LinearLayout branch and is cast there,
                    // which throws ClassCastException for types that are not LinearLayout.
                    if (viewOrigem.getClass() == RecyclerView.class) {
                        RecyclerView layout = (RecyclerView) viewOrigem;
                        for (int i = 0; i < layout.getChildCount(); i++) {
                            View child = layout.getChildAt(i);
                            child.setVisibility(View.VISIBLE);
                        }
                    } else {
                        LinearLayout layout = (LinearLayout) viewOrigem;
                        if (layout.getChildCount() > 0) {
                            for (int i = 0; i < layout.getChildCount(); i++) {
                                View child = layout.getChildAt(i);
                                child.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                Log.i("Script", " - ACTION_DRAG_ENDED");
                break;
            case DragEvent.ACTION_DRAG_EXITED:
                break;
            case DragEvent.ACTION_DROP:
                // The listener is attached to the target container, so viewOrigem is where the
                // drop landed. It is kept in a field because the dialog callbacks run after this
                // method has returned.
                viewOnDrop = viewOrigem;
                // The local state is the object handed to startDragAndDrop by whoever began the
                // drag, and this code requires it to be the dragged View.
                viewSourceToTarget = (View) dragEvent.getLocalState();
                int idContainerDest = viewOrigem.getId();
                View viewSource = (View) dragEvent.getLocalState();
                // The dragged view's parent gives the source container. The source id is compared
                // with the destination id to reject drops back into the same place.
                int idContainerOrigem = ((ViewGroup) viewSource.getParent()).getId();
                // Returning false marks the drop as not consumed, so the DRAG_ENDED branch above
                // restores the children of the source container.
                if (idContainerOrigem == idContainerDest) {
                    return false;
                } else {
                    // Slot rules apply only when the target is a vehicle position. Drops onto the
                    // stock list or the estepe layout skip them and go straight to the dialog.
                    if (idContainerDest != R.id.recyclerViewPneus && idContainerDest != R.id.linearLayoutEstepe) {
                        String[] tagDest = (String[]) viewOrigem.getTag();
                        // A drop is accepted only when element 2 of the target's tag is the empty
                        // string; any other value rejects it at once.
                        if (!tagDest[2].equals("")) return false;
                        // Moves that would place a pbEixo pneu on a direcional axle are refused
                        // here, with a toast raised inside the check.
                        if (!checkMovimentacaoPneuIsOk(viewSource, tagDest)) return false;
                    }
                    // The drop returns true before the user confirms anything, so DRAG_ENDED
                    // reports success and leaves the dragged view hidden. The Cancel button
                    // restores it, and the move itself runs only from onAfericaoAddOK.
                    openDialogAfericaoPneu(); // MOVIMENTAR PNEU
                    return true;
                }
            default:
                break;
        }
        return true;
    }

    /**
     * Returns false, after showing a warning toast, when the target position is on a direcional
     * axle and the source pneu has getPbEixo set. The source record is found through
     * getIndexObject using the source tag's equnr and list name, so that record must exist or
     * unboxing the null index throws.
     */
    private boolean checkMovimentacaoPneuIsOk(View viewSource, String[] tagDest) {
        String[] tagSource;
        String pneuWithDirecionalOrigem = "";
        // Sources are inspected only for direcional targets, so any pneu may go to any other axle.
        if (checkEixoDirecional(tagDest[0])) {
            tagSource = (String[]) viewSource.getTag();
            // Each source list accepts a Portuguese and an English label, matching the labels
            // getIndexObject accepts. A label outside these leaves pneuWithDirecionalOrigem empty
            // and the move is allowed.
            switch (tagSource[2]) {
                case "Chassi":
                case "Chassis":
                    PneusVeiculoUiModel pneuSource = pneusVeiculo.get(getIndexObject(tagSource[1], tagSource[2]));
                    if (pneuSource.getPbEixo()) pneuWithDirecionalOrigem = pneuSource.getEqunr();
                    break;
                case "Estepe":
                case "Steppe":
                    PneusEstepesMobUiModel estepeMobSource = pneusEstepe.get(getIndexObject(tagSource[1], tagSource[2]));
                    if (estepeMobSource.getPbEixo()) pneuWithDirecionalOrigem = estepeMobSource.getEqunr();
                    break;
                case "Estoque":
                case "Inventory":
                    // A stock pneu is resolved through the adapter of the RecyclerView holding the
                    // dragged view. The field is assigned first because getIndexObject reads it
                    // for this list.
                    RecyclerView recyclerView = (RecyclerView) viewSource.getParent();
                    AdapterPneus adapterPneus = (AdapterPneus) recyclerView.getAdapter();
                    pneusEstoqueReformaSucataRecapagem = adapterPneus.getPneusEstoque();
                    // This local variable shadows the list field of the same name; the field is
                    // still the list being indexed.
                    PneusEstoqueReformaSucataRecapagemUiModel pneusEstoqueReformaSucataRecapagem = this.pneusEstoqueReformaSucataRecapagem.get(getIndexObject(tagSource[1], tagSource[2]));
                    if (pneusEstoqueReformaSucataRecapagem.getPbEixo()) {
                        pneuWithDirecionalOrigem = pneusEstoqueReformaSucataRecapagem.getEqunr();
                    }
                    break;
            }
        }
        // An equnr recorded above means the move is blocked. For example a stock pneu with pbEixo
        // true dropped on a direcional position produces the warning with its equnr and returns
        // false.
        if (!pneuWithDirecionalOrigem.equals("")) {
            Toasty.custom(
                    context,
                    "Pneu " + pneuWithDirecionalOrigem + " não pode ser movimentado para eixo direcional!",
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toast.LENGTH_LONG, true, true).show();
            return false;
        }
        return true;
    }

    /**
     * Finds the first mapaPneus entry whose getEixoEqunrPos equals the position and reports
     * whether its eixo text contains the localized direcional_lower string. When no entry matches,
     * the position counts as not direcional.
     */
    private boolean checkEixoDirecional(String pos) {
        for (int i = 0; i < mapaPneus.size(); i++) {
            if (mapaPneus.get(i).getEixoEqunrPos().equals(pos)) {
                return mapaPneus.get(i).getEixo().contains(context.getString(R.string.direcional_lower));
            }
        }
        return false;
    }

    /**
     * Held as fields rather than locals so mReceiver and the button lambdas can update them. They
     * point at the views of the most recently opened dialog.
     */
    EditText editTextNovaAferiCalibragem, editTextNovaAferiSulco01, editTextNovaAferiSulco02,
            editTextNovaAferiSulco03, editTextNovaAferiSulco04, editTextNovaAferiSulco05;
    /**
     * Progress bars are shown while a probe reading is awaited for the matching field, and hidden
     * by mReceiver as each reading arrives.
     */
    ProgressBar progressBarCalibragem, progressBarAferiSulco01, progressBarAferiSulco02,
            progressBarAferiSulco03, progressBarAferiSulco04, progressBarAferiSulco05;

    /**
     * Builds and shows the reading dialog for viewSourceToTarget. It shows the pneu's last values,
     * pre-fills new values when a pending record exists, configures the spinners by target,
     * chooses probe or manual input, and registers mReceiver. Everything after the user's choice
     * runs in the button listeners.
     */
    private void openDialogAfericaoPneu() {
        Dialog dialogAfericaoPneu = new Dialog(context);
        dialogAfericaoPneu.setContentView(R.layout.popup_afericao_pneu);
        final Button buttonCancelar = dialogAfericaoPneu.findViewById(R.id.buttonCancelar);
        final Button buttonAdicionar = dialogAfericaoPneu.findViewById(R.id.buttonAdicionar);
        final ImageView imageViewDesenhoPneu = dialogAfericaoPneu.findViewById(R.id.imageViewDesenhoPneu);
        final TextView textViewNumEquip = dialogAfericaoPneu.findViewById(R.id.textViewNumEquip);
        final TextView textViewUsuario = dialogAfericaoPneu.findViewById(R.id.textViewUsuario);
        final TextView textViewUltAferiDataHora = dialogAfericaoPneu.findViewById(R.id.textViewUltAferiDataHora);
        final TextView textViewUltAferiCalibragem = dialogAfericaoPneu.findViewById(R.id.textViewUltAferiCalibragem);
        final TextView textViewUltAferiSulco01 = dialogAfericaoPneu.findViewById(R.id.textViewUltAferiSulco01);
        final TextView textViewUltAferiSulco02 = dialogAfericaoPneu.findViewById(R.id.textViewUltAferiSulco02);
        final TextView textViewUltAferiSulco03 = dialogAfericaoPneu.findViewById(R.id.textViewUltAferiSulco03);
        final TextView textViewUltAferiSulco04 = dialogAfericaoPneu.findViewById(R.id.textViewUltAferiSulco04);
        final TextView textViewUltAferiSulco05 = dialogAfericaoPneu.findViewById(R.id.textViewUltAferiSulco05);
        final TextView textViewNovaAferiDataHora = dialogAfericaoPneu.findViewById(R.id.textViewNovaAferiDataHora);
        final TextView textViewMovimentarPara = dialogAfericaoPneu.findViewById(R.id.textViewMovimentarPara);
        final Spinner spinnerNovaAferiStatus = dialogAfericaoPneu.findViewById(R.id.spinnerNovaAferiStatus);
        final Spinner spinnerMotivoRetirada = dialogAfericaoPneu.findViewById(R.id.spinnerMotivoRetirada);
        editTextNovaAferiSulco01 = dialogAfericaoPneu.findViewById(R.id.editTextNovaAferiSulco01);
        editTextNovaAferiSulco02 = dialogAfericaoPneu.findViewById(R.id.editTextNovaAferiSulco02);
        editTextNovaAferiSulco03 = dialogAfericaoPneu.findViewById(R.id.editTextNovaAferiSulco03);
        editTextNovaAferiSulco04 = dialogAfericaoPneu.findViewById(R.id.editTextNovaAferiSulco04);
        editTextNovaAferiSulco05 = dialogAfericaoPneu.findViewById(R.id.editTextNovaAferiSulco05);

        editTextNovaAferiCalibragem = dialogAfericaoPneu.findViewById(R.id.editTextNovaAferiCalibragem);
        progressBarCalibragem = dialogAfericaoPneu.findViewById(R.id.progressBarCalibragem);
        progressBarAferiSulco01 = dialogAfericaoPneu.findViewById(R.id.progressBarAferiSulco01);
        progressBarAferiSulco02 = dialogAfericaoPneu.findViewById(R.id.progressBarAferiSulco02);
        progressBarAferiSulco03 = dialogAfericaoPneu.findViewById(R.id.progressBarAferiSulco03);
        progressBarAferiSulco04 = dialogAfericaoPneu.findViewById(R.id.progressBarAferiSulco04);
        progressBarAferiSulco05 = dialogAfericaoPneu.findViewById(R.id.progressBarAferiSulco05);

        Button buttonProbeAferi = dialogAfericaoPneu.findViewById(R.id.buttonProbeAferi);

        PneusAfericaoUiModel pneuAfericao = null;
        PneusCalibragemUiModel pneuCalibragem = null;
        String[] tagSource;
        tagSource = (String[]) viewSourceToTarget.getTag();

        // The lookup label comes from a string resource, so that resource's text must equal one of
        // getIndexObject's labels such as Afericao or Gauging; otherwise the lookup always yields
        // null and the new fields start blank.
        Integer indexDest = getIndexObject(tagSource[1], context.getString(R.string.afericao));
        if (indexDest != null) {
            pneuAfericao = pneusAfericoes.get(indexDest);
        }

        // The same index variable is reused for the calibragem lookup. A null result only means no
        // pending calibragem record exists for this equnr.
        indexDest = getIndexObject(tagSource[1], context.getString(R.string.calibragem));
        if (indexDest != null) {
            pneuCalibragem = pneusCalibragem.get(indexDest);
        }
        // The three branches differ only in the list they read from and in how they guard the date
        // reformat. A source label matching none of them leaves the dialog unfilled and sulcosPneu
        // at its value from the previous drop.
        switch (tagSource[2]) {
            case "Chassi":
            case "Chassis":
                // The dragged pneu must be in pneusVeiculo under its tag equnr; a null index here
                // throws when unboxed.
                PneusVeiculoUiModel pneusVeiculoFrom = pneusVeiculo.get(getIndexObject(tagSource[1], tagSource[2]));
                // Element 0 of the source tag chooses the drawing: D gives the direcional image,
                // and any other value gives the tracionado one.
                if (tagSource[0].equals("D")) {
                    imageViewDesenhoPneu.setImageResource(R.drawable.pneu_direcional);
                } else {
                    imageViewDesenhoPneu.setImageResource(R.drawable.pneu_tracionado);
                }
                textViewNumEquip.setText(pneusVeiculoFrom.getEqunr());
                // The previous date is expected as yyyy-MM-dd…, and it is reordered to dd/MM/yyyy.
                // For example "2023-04-15" becomes "15/04/2023". Here a short or missing date is
                // logged and skipped.
                try {
                    String newFormatTxt = pneusVeiculoFrom.getOldDate().substring(8, 10) + "/"
                            + pneusVeiculoFrom.getOldDate().substring(5, 7) + "/"
                            + pneusVeiculoFrom.getOldDate().substring(0, 4);
                    textViewUltAferiDataHora.setText(newFormatTxt + " - " + pneusVeiculoFrom.getOldTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These texts are later parsed back into BigDecimal by checkAfericoes, so the
                // models' toString output has to be a plain decimal number.
                textViewUltAferiCalibragem.setText(pneusVeiculoFrom.getOldCalibragem().toString());
                textViewUltAferiSulco01.setText(pneusVeiculoFrom.getOldSulco01().toString());
                textViewUltAferiSulco02.setText(pneusVeiculoFrom.getOldSulco02().toString());
                textViewUltAferiSulco03.setText(pneusVeiculoFrom.getOldSulco03().toString());
                textViewUltAferiSulco04.setText(pneusVeiculoFrom.getOldSulco04().toString());
                textViewUltAferiSulco05.setText(pneusVeiculoFrom.getOldSulco05().toString());

                // The calibragem field is pre-filled only when a calibragem record exists, and the
                // sulco fields only when an afericao record exists. In both cases the value comes
                // from the pneu model's new values, not from the record itself.
                editTextNovaAferiCalibragem.setText(pneuCalibragem == null ? "" : pneusVeiculoFrom.getNewCalibragem().toString());
                editTextNovaAferiSulco01.setText(pneuAfericao == null ? "" : pneusVeiculoFrom.getNewSulco01().toString());
                editTextNovaAferiSulco02.setText(pneuAfericao == null ? "" : pneusVeiculoFrom.getNewSulco02().toString());
                editTextNovaAferiSulco03.setText(pneuAfericao == null ? "" : pneusVeiculoFrom.getNewSulco03().toString());
                editTextNovaAferiSulco04.setText(pneuAfericao == null ? "" : pneusVeiculoFrom.getNewSulco04().toString());
                editTextNovaAferiSulco05.setText(pneuAfericao == null ? "" : pneusVeiculoFrom.getNewSulco05().toString());
                // Set here and read by checkFields, the receiver and the probe button long after
                // this method returns.
                sulcosPneu = pneusVeiculoFrom.getSulcos();
                break;
            case "Estepe":
            case "Steppe":
                // For an estepe source the record must exist in pneusEstepe under the tag equnr.
                PneusEstepesMobUiModel estepeMobModelFrom = pneusEstepe.get(getIndexObject(tagSource[1], tagSource[2]));
                if (tagSource[0].equals("D")) {
                    imageViewDesenhoPneu.setImageResource(R.drawable.pneu_direcional);
                } else {
                    imageViewDesenhoPneu.setImageResource(R.drawable.pneu_tracionado);
                }
                textViewNumEquip.setText(estepeMobModelFrom.getEqunr());
                // An old date of at least ten characters is reordered into day, month and year.
                // Anything shorter leaves the last reading text blank instead of throwing.
                if (estepeMobModelFrom.getOldDate().length() >= 10) {
                    String newFormatTxt = estepeMobModelFrom.getOldDate().substring(8, 10) + "/"
                            + estepeMobModelFrom.getOldDate().substring(5, 7) + "/"
                            + estepeMobModelFrom.getOldDate().substring(0, 4);
                    textViewUltAferiDataHora.setText(newFormatTxt + " - " + estepeMobModelFrom.getOldTime());
                } else {
                    textViewUltAferiDataHora.setText("");
                }
                textViewUltAferiCalibragem.setText(estepeMobModelFrom.getOldCalibragem().toString());
                textViewUltAferiSulco01.setText(estepeMobModelFrom.getOldSulco01().toString());
                textViewUltAferiSulco02.setText(estepeMobModelFrom.getOldSulco02().toString());
                textViewUltAferiSulco03.setText(estepeMobModelFrom.getOldSulco03().toString());
                textViewUltAferiSulco04.setText(estepeMobModelFrom.getOldSulco04().toString());
                textViewUltAferiSulco05.setText(estepeMobModelFrom.getOldSulco05().toString());

                editTextNovaAferiCalibragem.setText(pneuCalibragem == null ? "" : estepeMobModelFrom.getNewCalibragem().toString());
                editTextNovaAferiSulco01.setText(pneuAfericao == null ? "" : estepeMobModelFrom.getNewSulco01().toString());
                editTextNovaAferiSulco02.setText(pneuAfericao == null ? "" : estepeMobModelFrom.getNewSulco02().toString());
                editTextNovaAferiSulco03.setText(pneuAfericao == null ? "" : estepeMobModelFrom.getNewSulco03().toString());
                editTextNovaAferiSulco04.setText(pneuAfericao == null ? "" : estepeMobModelFrom.getNewSulco04().toString());
                editTextNovaAferiSulco05.setText(pneuAfericao == null ? "" : estepeMobModelFrom.getNewSulco05().toString());
                sulcosPneu = estepeMobModelFrom.getSulcos();
                break;
            case "Estoque":
            case "Inventory":
                // The dragged view's parent RecyclerView supplies the stock list, and the field is
                // refreshed before getIndexObject reads it.
                RecyclerView recyclerView = (RecyclerView) viewSourceToTarget.getParent();
                AdapterPneus adapterPneus = (AdapterPneus) recyclerView.getAdapter();
                pneusEstoqueReformaSucataRecapagem = adapterPneus.getPneusEstoque();
                PneusEstoqueReformaSucataRecapagemUiModel pneusEstoque = pneusEstoqueReformaSucataRecapagem.get(getIndexObject(tagSource[1], tagSource[2]));
                if (tagSource[0].equals("D")) {
                    imageViewDesenhoPneu.setImageResource(R.drawable.pneu_direcional);
                } else {
                    imageViewDesenhoPneu.setImageResource(R.drawable.pneu_tracionado);
                }
                textViewNumEquip.setText(pneusEstoque.getEqunr());
                // This guard needs more than ten characters, so a stock date of exactly ten
                // characters shows a blank last-reading text, while the estepe branch would format
                // it.
                if (pneusEstoque.getOldDate().length() > 10) {
                    String newFormatTxtPneusEstoque = pneusEstoque.getOldDate().substring(8, 10) + "/"
                            + pneusEstoque.getOldDate().substring(5, 7) + "/"
                            + pneusEstoque.getOldDate().substring(0, 4);
                    textViewUltAferiDataHora.setText(newFormatTxtPneusEstoque + " - " + pneusEstoque.getOldTime());
                } else {
                    textViewUltAferiDataHora.setText("");
                }
                textViewUltAferiCalibragem.setText(pneusEstoque.getOldCalibragem().toString());
                textViewUltAferiSulco01.setText(pneusEstoque.getOldSulco01().toString());
                textViewUltAferiSulco02.setText(pneusEstoque.getOldSulco02().toString());
                textViewUltAferiSulco03.setText(pneusEstoque.getOldSulco03().toString());
                textViewUltAferiSulco04.setText(pneusEstoque.getOldSulco04().toString());
                textViewUltAferiSulco05.setText(pneusEstoque.getOldSulco05().toString());

                editTextNovaAferiCalibragem.setText(pneuCalibragem == null ? "" : pneusEstoque.getNewCalibragem().toString());
                editTextNovaAferiSulco01.setText(pneuAfericao == null ? "" : pneusEstoque.getNewSulco01().toString());
                editTextNovaAferiSulco02.setText(pneuAfericao == null ? "" : pneusEstoque.getNewSulco02().toString());
                editTextNovaAferiSulco03.setText(pneuAfericao == null ? "" : pneusEstoque.getNewSulco03().toString());
                editTextNovaAferiSulco04.setText(pneuAfericao == null ? "" : pneusEstoque.getNewSulco04().toString());
                editTextNovaAferiSulco05.setText(pneuAfericao == null ? "" : pneusEstoque.getNewSulco05().toString());
                sulcosPneu = pneusEstoque.getSulcos();
                break;
        }
        // The timestamp pattern comes from a string resource, and SimpleDateFormat uses the
        // default locale. The value is only displayed in the dialog.
        SimpleDateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.data_format));
        String nowDateTime = dateFormat.format(Calendar.getInstance().getTime());
        textViewNovaAferiDataHora.setText(nowDateTime);

        // The status and motivo spinners apply only when the pneu is dropped onto the stock list.
        // For every other target they are hidden.
        if (viewOnDrop.getId() == R.id.recyclerViewPneus) {
            ArrayAdapter<CharSequence> adapterStatusAfericao = ArrayAdapter.createFromResource(dialogAfericaoPneu.getContext(),
                    R.array.statusAfericao, android.R.layout.simple_spinner_item);
            adapterStatusAfericao.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerNovaAferiStatus.setAdapter(adapterStatusAfericao);

            // Index 0 is a placeholder entry, and checkFields refuses to save while it is
            // selected. Real entries are built as id, a dash, then description, in list order.
            List<String> listSpinnerMotivo = new ArrayList<>();
            listSpinnerMotivo.add("Selecione um Motivo");
            for (int i = 0; i < configsAndModels.getListaMotivoRetiradaPneu().size(); i++) {
                listSpinnerMotivo.add(configsAndModels.getListaMotivoRetiradaPneu().get(i).getIdMtdes() + " - " + configsAndModels.getListaMotivoRetiradaPneu().get(i).getDescMtdes());
            }
            ArrayAdapter<String> adapterSpinnerMotivo = new ArrayAdapter<>(dialogAfericaoPneu.getContext(), android.R.layout.simple_spinner_item, listSpinnerMotivo);
            adapterSpinnerMotivo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerMotivoRetirada.setAdapter(adapterSpinnerMotivo);

            // Users who are not supervisors see the status spinner but cannot change it from its
            // first entry.
            if (!configsAndModels.isSupervisor()) spinnerNovaAferiStatus.setEnabled(false);

        } else {
            // A hidden motivo spinner has no adapter, so its selected position is -1 rather than 0
            // and checkFields' motivo test passes.
            textViewMovimentarPara.setVisibility(View.GONE);
            spinnerNovaAferiStatus.setVisibility(View.GONE);
            spinnerMotivoRetirada.setVisibility(View.GONE);
        }

        // Cancelling makes the dragged view visible again, because the drop already reported
        // success and left it hidden. Dismissing also unregisters mReceiver through the dismiss
        // listener set below.
        buttonCancelar.setOnClickListener(view -> {
            viewSourceToTarget.setVisibility(View.VISIBLE);
            dialogAfericaoPneu.dismiss();
            // The context must be a MovimentacaoVeiculoActivity; the cast throws for any other
            // context. Focus is moved to the save button afterwards.
            FloatingActionButton buttonSalvarModificacoes = ((MovimentacaoVeiculoActivity) context).findViewById(R.id.buttonSalvarModificacoes);
            if (buttonSalvarModificacoes != null) {
                buttonSalvarModificacoes.setFocusable(true);
                buttonSalvarModificacoes.setFocusableInTouchMode(true);
                buttonSalvarModificacoes.requestFocus();
            }
        });

        // Saving runs three checks in order: required fields and the sulco limit, the calibragem
        // ceiling, and then the tolerance against the last values. Only when all three pass does
        // the move happen here; the supervisor override goes through a second dialog instead.
        buttonAdicionar.setOnClickListener(view -> {
            if (checkFields(view)) {
                Double calibragem = null;
                try {
                    // Text that cannot be parsed leaves calibragem null, which takes the same path
                    // as a value above the limit.
                    calibragem = Double.parseDouble(editTextNovaAferiCalibragem.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 999 is accepted and 999.5 or 1000 are rejected. An unparsable calibragem also
                // lands in the else branch with the same message.
                if (calibragem != null && calibragem <= 999) {
                    if (checkAfericoes(dialogAfericaoPneu, view, viewSourceToTarget)) {
                        onAfericaoAddOK(dialogAfericaoPneu, view, viewSourceToTarget);
                    }
                } else {
                    Toasty.custom(view.getContext(),
                            "Calibragem deve ser menor ou igual a 999",
                            R.drawable.ic_error_outline_white_24dp,
                            R.color.amareloWarning,
                            Toast.LENGTH_LONG, true, true).show();
                }
            } else {
                Toasty.custom(view.getContext(),
                        "Favor preencher todos os Campos Obrigatórios.",
                        R.drawable.ic_error_outline_white_24dp,
                        R.color.amareloWarning,
                        Toast.LENGTH_LONG, true, true).show();
            }

        });
        // With the probe connected, the dialog opens in probe mode: bars appear for the expected
        // sulcos, every field is locked, and a session is opened for mReceiver.
        if (deviceIsConnected()) {
            // SHOW PROGRESS BAR
            switch (sulcosPneu) {
                case 0:
                case 5:
                    progressBarAferiSulco01.setVisibility(View.VISIBLE);
                    progressBarAferiSulco02.setVisibility(View.VISIBLE);
                    progressBarAferiSulco03.setVisibility(View.VISIBLE);
                    progressBarAferiSulco04.setVisibility(View.VISIBLE);
                    progressBarAferiSulco05.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    progressBarAferiSulco01.setVisibility(View.VISIBLE);
                    progressBarAferiSulco02.setVisibility(View.VISIBLE);
                    progressBarAferiSulco03.setVisibility(View.VISIBLE);
                    progressBarAferiSulco04.setVisibility(View.VISIBLE);
                    progressBarAferiSulco05.setVisibility(View.GONE);
                    break;
                case 3:
                    progressBarAferiSulco01.setVisibility(View.VISIBLE);
                    progressBarAferiSulco02.setVisibility(View.VISIBLE);
                    progressBarAferiSulco03.setVisibility(View.VISIBLE);
                    progressBarAferiSulco04.setVisibility(View.GONE);
                    progressBarAferiSulco05.setVisibility(View.GONE);
                    break;
                case 2:
                    progressBarAferiSulco01.setVisibility(View.VISIBLE);
                    progressBarAferiSulco02.setVisibility(View.VISIBLE);
                    progressBarAferiSulco03.setVisibility(View.GONE);
                    progressBarAferiSulco04.setVisibility(View.GONE);
                    progressBarAferiSulco05.setVisibility(View.GONE);
                    break;
                case 1:
                    progressBarAferiSulco01.setVisibility(View.VISIBLE);
                    progressBarAferiSulco02.setVisibility(View.GONE);
                    progressBarAferiSulco03.setVisibility(View.GONE);
                    progressBarAferiSulco04.setVisibility(View.GONE);
                    progressBarAferiSulco05.setVisibility(View.GONE);
                    break;
            }
            // All fields stay locked until the receiver fills them, or until a bye message or the
            // last expected reading unlocks them.
            editTextNovaAferiCalibragem.setEnabled(false);
            editTextNovaAferiSulco01.setEnabled(false);
            editTextNovaAferiSulco02.setEnabled(false);
            editTextNovaAferiSulco03.setEnabled(false);
            editTextNovaAferiSulco04.setEnabled(false);
            editTextNovaAferiSulco05.setEnabled(false);

            //Controle
            afericaoControl = new String[7];
            // A non-null slot 0 is the session flag. mReceiver ignores every broadcast while slot
            // 0 is null.
            afericaoControl[0] = "AFERICAO_DRAG";
        } else {
            // Without a probe the control array is reset so no session is open, and only the sulco
            // fields matching the count are enabled. The calibragem field keeps its layout state
            // unless the manual setting below disables it.
            afericaoControl = new String[7];
            // ENABLE MANUAL INPUT
            switch (sulcosPneu) {
                case 0:
                case 5:
                    editTextNovaAferiSulco01.setEnabled(true);
                    editTextNovaAferiSulco02.setEnabled(true);
                    editTextNovaAferiSulco03.setEnabled(true);
                    editTextNovaAferiSulco04.setEnabled(true);
                    editTextNovaAferiSulco05.setEnabled(true);
                    break;
                case 4:
                    editTextNovaAferiSulco01.setEnabled(true);
                    editTextNovaAferiSulco02.setEnabled(true);
                    editTextNovaAferiSulco03.setEnabled(true);
                    editTextNovaAferiSulco04.setEnabled(true);
                    editTextNovaAferiSulco05.setEnabled(false);
                    break;
                case 3:
                    editTextNovaAferiSulco01.setEnabled(true);
                    editTextNovaAferiSulco02.setEnabled(true);
                    editTextNovaAferiSulco03.setEnabled(true);
                    editTextNovaAferiSulco04.setEnabled(false);
                    editTextNovaAferiSulco05.setEnabled(false);
                    break;
                case 2:
                    editTextNovaAferiSulco01.setEnabled(true);
                    editTextNovaAferiSulco02.setEnabled(true);
                    editTextNovaAferiSulco03.setEnabled(false);
                    editTextNovaAferiSulco04.setEnabled(false);
                    editTextNovaAferiSulco05.setEnabled(false);
                    break;
                case 1:
                    editTextNovaAferiSulco01.setEnabled(true);
                    editTextNovaAferiSulco02.setEnabled(false);
                    editTextNovaAferiSulco03.setEnabled(false);
                    editTextNovaAferiSulco04.setEnabled(false);
                    editTextNovaAferiSulco05.setEnabled(false);
                    break;
            }
        }
        // Pressing the probe button starts a session only when none is open and the probe is
        // connected. Pressing it during a session takes the else branch and switches the dialog to
        // manual input, closing the session.
        buttonProbeAferi.setOnClickListener(v -> {
            if (afericaoControl[0] == null && deviceIsConnected()) {
                // SHOW PROGRESS BAR
                switch (sulcosPneu) {
                    case 0:
                    case 5:
                        progressBarAferiSulco01.setVisibility(View.VISIBLE);
                        progressBarAferiSulco02.setVisibility(View.VISIBLE);
                        progressBarAferiSulco03.setVisibility(View.VISIBLE);
                        progressBarAferiSulco04.setVisibility(View.VISIBLE);
                        progressBarAferiSulco05.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        progressBarAferiSulco01.setVisibility(View.VISIBLE);
                        progressBarAferiSulco02.setVisibility(View.VISIBLE);
                        progressBarAferiSulco03.setVisibility(View.VISIBLE);
                        progressBarAferiSulco04.setVisibility(View.VISIBLE);
                        progressBarAferiSulco05.setVisibility(View.GONE);
                        break;
                    case 3:
                        progressBarAferiSulco01.setVisibility(View.VISIBLE);
                        progressBarAferiSulco02.setVisibility(View.VISIBLE);
                        progressBarAferiSulco03.setVisibility(View.VISIBLE);
                        progressBarAferiSulco04.setVisibility(View.GONE);
                        progressBarAferiSulco05.setVisibility(View.GONE);
                        break;
                    case 2:
                        progressBarAferiSulco01.setVisibility(View.VISIBLE);
                        progressBarAferiSulco02.setVisibility(View.VISIBLE);
                        progressBarAferiSulco03.setVisibility(View.GONE);
                        progressBarAferiSulco04.setVisibility(View.GONE);
                        progressBarAferiSulco05.setVisibility(View.GONE);
                        break;
                    case 1:
                        progressBarAferiSulco01.setVisibility(View.VISIBLE);
                        progressBarAferiSulco02.setVisibility(View.GONE);
                        progressBarAferiSulco03.setVisibility(View.GONE);
                        progressBarAferiSulco04.setVisibility(View.GONE);
                        progressBarAferiSulco05.setVisibility(View.GONE);
                        break;
                }

                editTextNovaAferiCalibragem.setEnabled(false);
                editTextNovaAferiSulco01.setEnabled(false);
                editTextNovaAferiSulco02.setEnabled(false);
                editTextNovaAferiSulco03.setEnabled(false);
                editTextNovaAferiSulco04.setEnabled(false);
                editTextNovaAferiSulco05.setEnabled(false);

                //Controle
                afericaoControl = new String[7];
                afericaoControl[0] = "AFERICAO_DRAG";
            } else {
                // When the manual input setting is off, every field is locked and a toast says
                // manual reading is disabled, so values can then come only from a probe session.
                if (!configsAndModels.getConfigInputManual()) {
                    editTextNovaAferiCalibragem.setEnabled(false);
                    editTextNovaAferiSulco01.setEnabled(false);
                    editTextNovaAferiSulco02.setEnabled(false);
                    editTextNovaAferiSulco03.setEnabled(false);
                    editTextNovaAferiSulco04.setEnabled(false);
                    editTextNovaAferiSulco05.setEnabled(false);

                    Toasty.custom(v.getContext(),
                            "Aferição Manual Desabilitada",
                            R.drawable.ic_error_outline_white_24dp,
                            R.color.amareloWarning,
                            Toast.LENGTH_LONG, true, true).show();
                } else {
                    // ENABLE MANUAL INPUT
                    switch (sulcosPneu) {
                        case 0:
                        case 5:
                            editTextNovaAferiSulco01.setEnabled(true);
                            editTextNovaAferiSulco02.setEnabled(true);
                            editTextNovaAferiSulco03.setEnabled(true);
                            editTextNovaAferiSulco04.setEnabled(true);
                            editTextNovaAferiSulco05.setEnabled(true);

                            // Manual mode still shows the bars for the fields in use, and no
                            // broadcast will hide them because the session is closed below.
                            progressBarAferiSulco01.setVisibility(View.VISIBLE);
                            progressBarAferiSulco02.setVisibility(View.VISIBLE);
                            progressBarAferiSulco03.setVisibility(View.VISIBLE);
                            progressBarAferiSulco04.setVisibility(View.VISIBLE);
                            progressBarAferiSulco05.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            editTextNovaAferiSulco01.setEnabled(true);
                            editTextNovaAferiSulco02.setEnabled(true);
                            editTextNovaAferiSulco03.setEnabled(true);
                            editTextNovaAferiSulco04.setEnabled(true);
                            editTextNovaAferiSulco05.setEnabled(false);

                            progressBarAferiSulco01.setVisibility(View.VISIBLE);
                            progressBarAferiSulco02.setVisibility(View.VISIBLE);
                            progressBarAferiSulco03.setVisibility(View.VISIBLE);
                            progressBarAferiSulco04.setVisibility(View.VISIBLE);
                            progressBarAferiSulco05.setVisibility(View.GONE);
                            break;
                        case 3:
                            editTextNovaAferiSulco01.setEnabled(true);
                            editTextNovaAferiSulco02.setEnabled(true);
                            editTextNovaAferiSulco03.setEnabled(true);
                            editTextNovaAferiSulco04.setEnabled(false);
                            editTextNovaAferiSulco05.setEnabled(false);

                            progressBarAferiSulco01.setVisibility(View.VISIBLE);
                            progressBarAferiSulco02.setVisibility(View.VISIBLE);
                            progressBarAferiSulco03.setVisibility(View.VISIBLE);
                            progressBarAferiSulco04.setVisibility(View.GONE);
                            progressBarAferiSulco05.setVisibility(View.GONE);
                            break;
                        case 2:
                            editTextNovaAferiSulco01.setEnabled(true);
                            editTextNovaAferiSulco02.setEnabled(true);
                            editTextNovaAferiSulco03.setEnabled(false);
                            editTextNovaAferiSulco04.setEnabled(false);
                            editTextNovaAferiSulco05.setEnabled(false);

                            progressBarAferiSulco01.setVisibility(View.VISIBLE);
                            progressBarAferiSulco02.setVisibility(View.VISIBLE);
                            progressBarAferiSulco03.setVisibility(View.GONE);
                            progressBarAferiSulco04.setVisibility(View.GONE);
                            progressBarAferiSulco05.setVisibility(View.GONE);
                            break;
                        case 1:
                            editTextNovaAferiSulco01.setEnabled(true);
                            editTextNovaAferiSulco02.setEnabled(false);
                            editTextNovaAferiSulco03.setEnabled(false);
                            editTextNovaAferiSulco04.setEnabled(false);
                            editTextNovaAferiSulco05.setEnabled(false);

                            progressBarAferiSulco01.setVisibility(View.VISIBLE);
                            progressBarAferiSulco02.setVisibility(View.GONE);
                            progressBarAferiSulco03.setVisibility(View.GONE);
                            progressBarAferiSulco04.setVisibility(View.GONE);
                            progressBarAferiSulco05.setVisibility(View.GONE);
                            break;
                    }
                    // Calibragem becomes editable by hand only on this path or when a probe
                    // session ends.
                    editTextNovaAferiCalibragem.setEnabled(true);

                    //Controle
                    afericaoControl = new String[7];
                }
            }
        });

        // When the manual input setting is off, all fields are locked after either mode was set
        // up. In probe mode the receiver still unlocks them when readings arrive or the session
        // ends.
        if (!configsAndModels.getConfigInputManual()) {
            editTextNovaAferiCalibragem.setEnabled(false);
            editTextNovaAferiSulco01.setEnabled(false);
            editTextNovaAferiSulco02.setEnabled(false);
            editTextNovaAferiSulco03.setEnabled(false);
            editTextNovaAferiSulco04.setEnabled(false);
            editTextNovaAferiSulco05.setEnabled(false);
        }

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialogAfericaoPneu.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps do not close the dialog, so it ends only through Cancel or
        // a completed save, which keeps the hidden dragged view from being left unresolved.
        dialogAfericaoPneu.setCancelable(false);
        // Broadcasts must use this exact action through LocalBroadcastManager in the same process,
        // carrying the reading in the probeMessage extra.
        LocalBroadcastManager.getInstance(context).registerReceiver(
                mReceiver, new IntentFilter("incomingMessage"));
        // The dismiss listener is set before show so every way the dialog closes also unregisters
        // the receiver.
        dialogAfericaoPneu.setOnDismissListener(d ->
                LocalBroadcastManager.getInstance(context).unregisterReceiver(mReceiver));
        dialogAfericaoPneu.show();
    }

    /**
     * Validates the dialog before saving. Calibragem must be non-empty, the motivo spinner must
     * not be on its placeholder, and the sulco fields required by sulcosPneu must be non-empty
     * numbers of at most 50. It returns false on the first failure, showing a toast for range or
     * number errors; empty fields are reported by the caller's toast.
     */
    private boolean checkFields(View view) {
        // The clicked button's direct parent must be the dialog's ConstraintLayout, because every
        // field is looked up from it by id.
        ConstraintLayout layout = (ConstraintLayout) view.getParent();
        EditText editTextNovaAferiCalibragem = layout.findViewById(R.id.editTextNovaAferiCalibragem);
        EditText editTextNovaAferiSulco01 = layout.findViewById(R.id.editTextNovaAferiSulco01);
        EditText editTextNovaAferiSulco02 = layout.findViewById(R.id.editTextNovaAferiSulco02);
        EditText editTextNovaAferiSulco03 = layout.findViewById(R.id.editTextNovaAferiSulco03);
        EditText editTextNovaAferiSulco04 = layout.findViewById(R.id.editTextNovaAferiSulco04);
        EditText editTextNovaAferiSulco05 = layout.findViewById(R.id.editTextNovaAferiSulco05);
        Spinner spinnerMotivoRetirada = layout.findViewById(R.id.spinnerMotivoRetirada);

        if (editTextNovaAferiCalibragem.getText().length() == 0 || editTextNovaAferiCalibragem.getText() == null)
            return false;
        else if (spinnerMotivoRetirada.getSelectedItemPosition() == 0) return false;
        try {
            // Only the first sulcosPneu fields are checked; fields beyond the count are ignored
            // even if they hold text. A count outside 0 to 5 matches no case and returns true
            // after the calibragem and motivo checks.
            switch (sulcosPneu) {
                case 5:
                    if (editTextNovaAferiSulco01.getText().length() == 0 || editTextNovaAferiSulco01.getText() == null)
                        return false;
                    else if (editTextNovaAferiSulco02.getText().length() == 0 || editTextNovaAferiSulco02.getText() == null)
                        return false;
                    else if (editTextNovaAferiSulco03.getText().length() == 0 || editTextNovaAferiSulco03.getText() == null)
                        return false;
                    else if (editTextNovaAferiSulco04.getText().length() == 0 || editTextNovaAferiSulco04.getText() == null)
                        return false;
                    else if (editTextNovaAferiSulco05.getText().length() == 0 || editTextNovaAferiSulco05.getText() == null)
                        return false;
                    else {
                        // Convert the text to Double
                        Double sulco01 = Double.parseDouble(editTextNovaAferiSulco01.getText().toString());
                        Double sulco02 = Double.parseDouble(editTextNovaAferiSulco02.getText().toString());
                        Double sulco03 = Double.parseDouble(editTextNovaAferiSulco03.getText().toString());
                        Double sulco04 = Double.parseDouble(editTextNovaAferiSulco04.getText().toString());
                        Double sulco05 = Double.parseDouble(editTextNovaAferiSulco05.getText().toString());

                        // Log the values
                        Log.d("Sulcos", "Sulco 01: " + sulco01 + " - Sulco 02: " + sulco02 + " - Sulco 03: " + sulco03 + " - Sulco 04: " + sulco04 + " - Sulco 05: " + sulco05);

                        // Check if every sulco is less than or equal to 50
                        if (sulco01 > 50 || sulco02 > 50 || sulco03 > 50 || sulco04 > 50 || sulco05 > 50) {
                            // Show a toast if the sulco is greater than 50
                            Toasty.custom(view.getContext(),
                                    "Sulcos devem ser menores ou iguais a 50",
                                    R.drawable.ic_error_outline_white_24dp,
                                    R.color.amareloWarning,
                                    Toast.LENGTH_LONG, true, true).show();
                            // The limit is inclusive: 50 passes and 50.1 fails. Any one field over
                            // it rejects the whole form.
                            return false;
                        }
                    }
                    break;
                // With four sulcos the fifth field is ignored, so stale text left in it cannot
                // block saving.
                case 4:
                    if (editTextNovaAferiSulco01.getText().length() == 0 || editTextNovaAferiSulco01.getText() == null)
                        return false;
                    else if (editTextNovaAferiSulco02.getText().length() == 0 || editTextNovaAferiSulco02.getText() == null)
                        return false;
                    else if (editTextNovaAferiSulco03.getText().length() == 0 || editTextNovaAferiSulco03.getText() == null)
                        return false;
                    else if (editTextNovaAferiSulco04.getText().length() == 0 || editTextNovaAferiSulco04.getText() == null)
                        return false;
                    else {
                        // Convert the text to Double
                        Double sulco01 = Double.parseDouble(editTextNovaAferiSulco01.getText().toString());
                        Double sulco02 = Double.parseDouble(editTextNovaAferiSulco02.getText().toString());
                        Double sulco03 = Double.parseDouble(editTextNovaAferiSulco03.getText().toString());
                        Double sulco04 = Double.parseDouble(editTextNovaAferiSulco04.getText().toString());

                        // Log the values
                        Log.d("Sulcos", "Sulco 01: " + sulco01 + " - Sulco 02: " + sulco02 + " - Sulco 03: " + sulco03 + " - Sulco 04: " + sulco04);

                        // Check if every sulco is less than or equal to 50
                        if (sulco01 > 50 || sulco02 > 50 || sulco03 > 50 || sulco04 > 50) {
                            // Show a toast if the sulco is greater than 50
                            Toasty.custom(view.getContext(),
                                    "Sulcos devem ser menores ou iguais a 50",
                                    R.drawable.ic_error_outline_white_24dp,
                                    R.color.amareloWarning,
                                    Toast.LENGTH_LONG, true, true).show();
                            return false;
                        }
                    }
                    break;
                case 3:
                    if (editTextNovaAferiSulco01.getText().length() == 0 || editTextNovaAferiSulco01.getText() == null)
                        return false;
                    else if (editTextNovaAferiSulco02.getText().length() == 0 || editTextNovaAferiSulco02.getText() == null)
                        return false;
                    else if (editTextNovaAferiSulco03.getText().length() == 0 || editTextNovaAferiSulco03.getText() == null)
                        return false;
                    else {
                        // Convert the text to Double
                        Double sulco01 = Double.parseDouble(editTextNovaAferiSulco01.getText().toString());
                        Double sulco02 = Double.parseDouble(editTextNovaAferiSulco02.getText().toString());
                        Double sulco03 = Double.parseDouble(editTextNovaAferiSulco03.getText().toString());

                        // Log the values
                        Log.d("Sulcos", "Sulco 01: " + sulco01 + " - Sulco 02: " + sulco02 + " - Sulco 03: " + sulco03);

                        // Check if every sulco is less than or equal to 50
                        if (sulco01 > 50 || sulco02 > 50 || sulco03 > 50) {
                            // Show a toast if the sulco is greater than 50
                            Toasty.custom(view.getContext(),
                                    "Sulcos devem ser menores ou iguais a 50",
                                    R.drawable.ic_error_outline_white_24dp,
                                    R.color.amareloWarning,
                                    Toast.LENGTH_LONG, true, true).show();
                            return false;
                        }
                    }
                    break;
                case 2:
                // A count of 0 requires only the first two fields here, although the dialog setup
                // and the receiver treat 0 like five sulcos.
                case 0:
                    if (editTextNovaAferiSulco01.getText().length() == 0 || editTextNovaAferiSulco01.getText() == null)
                        return false;
                    else if (editTextNovaAferiSulco02.getText().length() == 0 || editTextNovaAferiSulco02.getText() == null)
                        return false;
                    else {
                        // Convert the text to Double
                        Double sulco01 = Double.parseDouble(editTextNovaAferiSulco01.getText().toString());
                        Double sulco02 = Double.parseDouble(editTextNovaAferiSulco02.getText().toString());

                        // Log the values
                        Log.d("Sulcos", "Sulco 01: " + sulco01 + " - Sulco 02: " + sulco02);

                        if (sulco01 > 50 || sulco02 > 50) {
                            Log.d("Sulcos", "Sulco 01: " + sulco01 + " - Sulco 02: " + sulco02);

                            // Show a toast if the sulco is greater than 50
                            Toasty.custom(view.getContext(),
                                    "Sulcos devem ser menores ou iguais a 50",
                                    R.drawable.ic_error_outline_white_24dp,
                                    R.color.amareloWarning,
                                    Toast.LENGTH_LONG, true, true).show();
                            return false;
                        }

                    }
                    break;
                // With one sulco only the first field is parsed and limited; its message names
                // that single field.
                case 1:
                    if (editTextNovaAferiSulco01.getText().length() == 0 || editTextNovaAferiSulco01.getText() == null)
                        return false;
                    else {
                        // Convert the text to Double
                        Double sulco01 = Double.parseDouble(editTextNovaAferiSulco01.getText().toString());

                        // Log the values
                        Log.d("Sulcos", "Sulco 01: " + sulco01);

                        if (sulco01 > 50) {
                            // Show a toast if the sulco is greater than 50
                            Toasty.custom(view.getContext(),
                                    "Sulco 01 deve ser menor ou igual a 50",
                                    R.drawable.ic_error_outline_white_24dp,
                                    R.color.amareloWarning,
                                    Toast.LENGTH_LONG, true, true).show();
                            return false;
                        }
                    }
                    break;
            }
        } catch (NumberFormatException e) {
            // A non-numeric entry, such as a lone decimal point, ends validation with this toast
            // and false. Parsing happens only inside the switch, so the calibragem text is not
            // parsed here.
            Toasty.custom(view.getContext(),
                    "Por favor, insira valores válidos",
                    R.drawable.ic_error_outline_white_24dp,
                    R.color.amareloWarning,
                    Toast.LENGTH_LONG, true, true).show();
            return false;
        }
        // Reaching here means every required field is filled and within range.
        return true;
    }

    /**
     * Carries out the move once the reading is saved. The source container id selects the
     * MovimentacaoPneu routine: estepe layout, stock list, or, for any other parent, a vehicle
     * position.
     */
    private void onActionDropAccept(View view) {
        int idContainerOrigem = ((ViewGroup) viewSourceToTarget.getParent()).getId();
        // A new MovimentacaoPneu is built for every confirmed move from the current drop's target,
        // dragged view, context and listener.
        movimentacaoPneu = new MovimentacaoPneu(viewOnDrop, viewSourceToTarget, context, interfaceListenerDragAndDrop);
        if (idContainerOrigem == R.id.linearLayoutEstepe) {
            movimentacaoPneu.onEstepeDrag(view);
        } else if (idContainerOrigem == R.id.recyclerViewPneus) {
            movimentacaoPneu.onEstoqueDrag(view);
        } else {
            movimentacaoPneu.onChassiDrag(view);
        }
    }

    /**
     * Returns the index of the first element whose equnr equals the given key, in the list named
     * by positionAdapter, or null when nothing matches or the label is unknown. For example Estepe
     * with an equnr at position 2 of pneusEstepe returns 2. Duplicate equnr values resolve to the
     * first occurrence.
     */
    private Integer getIndexObject(String equnr, String positionAdapter) {
        Integer index = null;
        // The flag records whether a match was found. It is set together with the index, so the
        // final test returns null for both a missed match and an unrecognised label.
        String opposition = "";
        switch (positionAdapter) {
            case "Chassi":
            case "Chassis":
                for (int i = 0; i < pneusVeiculo.size(); i++) {
                    if (pneusVeiculo.get(i).getEqunr().equals(equnr)) {
                        index = i;
                        opposition = "X";
                        break;
                    }
                }
                break;
            case "Estepe":
            case "Steppe":
                for (int i = 0; i < pneusEstepe.size(); i++) {
                    if (pneusEstepe.get(i).getEqunr().equals(equnr)) {
                        index = i;
                        opposition = "X";
                        break;
                    }
                }
                break;
            case "Estoque":
            case "Inventory":
                // This branch reads the stock list field, so callers must assign it first, as
                // checkMovimentacaoPneuIsOk and openDialogAfericaoPneu do; otherwise a null list
                // throws here.
                for (int i = 0; i < pneusEstoqueReformaSucataRecapagem.size(); i++) {
                    if (pneusEstoqueReformaSucataRecapagem.get(i).getEqunr().equals(equnr)) {
                        index = i;
                        opposition = "X";
                        break;
                    }
                }
                break;
            case "Afericao":
            case "Gauging":
                for (int i = 0; i < pneusAfericoes.size(); i++) {
                    if (pneusAfericoes.get(i).getEqunr().equals(equnr)) {
                        index = i;
                        opposition = "X";
                        break;
                    }
                }
                break;
            case "Calibragem":
            case "Calibration":
                for (int i = 0; i < pneusCalibragem.size(); i++) {
                    if (pneusCalibragem.get(i).getEqunr().equals(equnr)) {
                        index = i;
                        opposition = "X";
                        break;
                    }
                }
                break;
        }
        if (opposition.equals("X")) {
            return index;
        } else return null;
    }


    /**
     * Compares each of the five new sulco values with the last value shown in the dialog, using
     * MovimentacaoVeiculoActivity.checkToleranciaPermitidaSulco. Any divergence either shows a
     * warning toast or, for a supervisor, opens a confirmation dialog. It returns true only when
     * all five pairs pass.
     */
    private boolean checkAfericoes(Dialog dialogAfericaoPneu, View viewClicked, View viewClickedSource) {
        // Recupere os componentes do layout
        ConstraintLayout layout = (ConstraintLayout) viewClicked.getParent();
        // The last values are read back from the dialog's text views rather than from the model,
        // so they must still hold the plain numbers written by openDialogAfericaoPneu.
        TextView textViewUltAferiSulco01 = layout.findViewById(R.id.textViewUltAferiSulco01);
        TextView textViewUltAferiSulco02 = layout.findViewById(R.id.textViewUltAferiSulco02);
        TextView textViewUltAferiSulco03 = layout.findViewById(R.id.textViewUltAferiSulco03);
        TextView textViewUltAferiSulco04 = layout.findViewById(R.id.textViewUltAferiSulco04);
        TextView textViewUltAferiSulco05 = layout.findViewById(R.id.textViewUltAferiSulco05);

        EditText editTextNovaAferiSulico01 = layout.findViewById(R.id.editTextNovaAferiSulco01);
        EditText editTextNovaAferiSulico02 = layout.findViewById(R.id.editTextNovaAferiSulco02);
        EditText editTextNovaAferiSulico03 = layout.findViewById(R.id.editTextNovaAferiSulco03);
        EditText editTextNovaAferiSulico04 = layout.findViewById(R.id.editTextNovaAferiSulco04);
        EditText editTextNovaAferiSulico05 = layout.findViewById(R.id.editTextNovaAferiSulco05);

        // Converta os valores dos TextViews e EditTexts em BigDecimal
        BigDecimal ultimoSulco01 = new BigDecimal(textViewUltAferiSulco01.getText().toString());
        // BigDecimal parsing throws NumberFormatException for text that is not a plain decimal,
        // and this method does not catch it.
        BigDecimal ultimoSulco02 = new BigDecimal(textViewUltAferiSulco02.getText().toString());
        BigDecimal ultimoSulco03 = new BigDecimal(textViewUltAferiSulco03.getText().toString());
        BigDecimal ultimoSulco04 = new BigDecimal(textViewUltAferiSulco04.getText().toString());
        BigDecimal ultimoSulco05 = new BigDecimal(textViewUltAferiSulco05.getText().toString());

        // A blank new field counts as 0. All five pairs are compared whatever sulcosPneu is, so
        // unused fields enter the tolerance check as 0 against their last value.
        BigDecimal novoSulco01 = new BigDecimal(!editTextNovaAferiSulico01.getText().toString().equals("") &&
                editTextNovaAferiSulico01.getText() != null ? editTextNovaAferiSulico01.getText().toString() : "0");
        BigDecimal novoSulco02 = new BigDecimal(!editTextNovaAferiSulico02.getText().toString().equals("") &&
                editTextNovaAferiSulico02.getText() != null ? editTextNovaAferiSulico02.getText().toString() : "0");
        BigDecimal novoSulco03 = new BigDecimal(!editTextNovaAferiSulico03.getText().toString().equals("") &&
                editTextNovaAferiSulico03.getText() != null ? editTextNovaAferiSulico03.getText().toString() : "0");
        BigDecimal novoSulco04 = new BigDecimal(!editTextNovaAferiSulico04.getText().toString().equals("") &&
                editTextNovaAferiSulico04.getText() != null ? editTextNovaAferiSulico04.getText().toString() : "0");
        BigDecimal novoSulco05 = new BigDecimal(!editTextNovaAferiSulico05.getText().toString().equals("") &&
                editTextNovaAferiSulico05.getText() != null ? editTextNovaAferiSulico05.getText().toString() : "0");

        // Valida cada sulco individualmente
        Boolean valido01 = true, valido02 = true, valido03 = true, valido04 = true, valido05 = true;
        // The outcome of each pair rests entirely on the activity's tolerance rule; this method
        // only gathers the five results.
        valido01 = MovimentacaoVeiculoActivity.checkToleranciaPermitidaSulco(ultimoSulco01, novoSulco01);
        valido02 = MovimentacaoVeiculoActivity.checkToleranciaPermitidaSulco(ultimoSulco02, novoSulco02);
        valido03 = MovimentacaoVeiculoActivity.checkToleranciaPermitidaSulco(ultimoSulco03, novoSulco03);
        valido04 = MovimentacaoVeiculoActivity.checkToleranciaPermitidaSulco(ultimoSulco04, novoSulco04);
        valido05 = MovimentacaoVeiculoActivity.checkToleranciaPermitidaSulco(ultimoSulco05, novoSulco05);

        String msg = null;
        // Failing fields are listed in order, separated by spaces and dashes. For example failures
        // in 01 and 03 give the text 01 - 03 inside the message.
        if (!valido01 || !valido02 || !valido03 || !valido04 || !valido05) {
            String sulcosDivergentes = "";

            if (!valido01) sulcosDivergentes = "01";
            if (!valido02)
                sulcosDivergentes = sulcosDivergentes.equals("") ? "02" : sulcosDivergentes.concat(" - 02");
            if (!valido03)
                sulcosDivergentes = sulcosDivergentes.equals("") ? "03" : sulcosDivergentes + " - 03";
            if (!valido04)
                sulcosDivergentes = sulcosDivergentes.equals("") ? "04" : sulcosDivergentes + " - 04";
            if (!valido05)
                sulcosDivergentes = sulcosDivergentes.equals("") ? "05" : sulcosDivergentes + " - 05";

            // Supervisors are asked whether to save anyway; everyone else is told to adjust the
            // values first.
            if (configsAndModels.isSupervisor()) {
                msg = "Aferição Sulcos: " + sulcosDivergentes + " estão com diferenças acima da permitida! Deseja continuar com a gravação aferição?";
            } else {
                msg = "Aferição Sulcos: " + sulcosDivergentes + " estão com diferenças acima da permitida! Ajustar antes de gravar.";
            }
        }

        // msg is set only inside the divergence branch, so a null msg means every pair passed.
        if (msg != null && !msg.equals("")) {
            if (configsAndModels.isSupervisor()) {
                openDialogAfericaoDiferenteAnterior(dialogAfericaoPneu, viewClicked, viewClickedSource, msg);
            } else {
                Toasty.custom(viewClicked.getContext(),
                        msg,
                        R.drawable.ic_error_outline_white_24dp,
                        R.color.amareloWarning,
                        Toast.LENGTH_LONG, true, true).show();
            }

            // Both divergence paths return false so the caller does not save. A supervisor's save
            // then happens only through the OK button of the confirmation dialog.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Confirmation dialog for a supervisor whose reading diverges. OK runs the same save as a
     * passing check; Cancel closes only this dialog, leaving the reading dialog open for edits.
     */
    private void openDialogAfericaoDiferenteAnterior(Dialog dialogAfericaoPneu, View viewClicked, View viewClickedSource, String msg) {
        Dialog dialogAfericao = new Dialog(context);
        dialogAfericao.setContentView(R.layout.popup_afericao_diferente_anterior);
        Button buttonPopUpManutencaoCancel = dialogAfericao.findViewById(R.id.buttonPopUpManutencaoCancel);
        Button buttonPopUpManutencaoOk = dialogAfericao.findViewById(R.id.buttonPopUpManutencaoOk);
        TextView textViewPopUpManutencao = dialogAfericao.findViewById(R.id.textViewPopUpManutencao);
        textViewPopUpManutencao.setText(msg);
        dialogAfericao.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogAfericao.setCancelable(false);
        dialogAfericao.show();

        // This dialog is dismissed before the save runs, and the save then dismisses the reading
        // dialog underneath.
        buttonPopUpManutencaoOk.setOnClickListener(view -> {
            dialogAfericao.dismiss();
            onAfericaoAddOK(dialogAfericaoPneu, viewClicked, viewClickedSource);
        });

        buttonPopUpManutencaoCancel.setOnClickListener(view -> {
            dialogAfericao.dismiss();
        });
    }

    /**
     * Records the reading through AfericaoCalibragem, using the clicked button and the dragged
     * view, then performs the move, then closes the dialog. Recording comes before the move so the
     * reading is captured for the pneu before MovimentacaoPneu relocates it. Closing the dialog
     * also unregisters mReceiver.
     */
    private void onAfericaoAddOK(Dialog dialogAfericaoPneu, View viewClicked, View viewClickedSource) {
        AfericaoCalibragem afericao = new AfericaoCalibragem(context);
        afericao.onPreencherAfericaoCalibragem(viewClicked, viewSourceToTarget, true);
        onActionDropAccept(viewClicked);
        dialogAfericaoPneu.dismiss();
        // As in Cancel, the context must be a MovimentacaoVeiculoActivity, and focus goes to its
        // save button when that button is present.
        FloatingActionButton buttonSalvarModificacoes = ((MovimentacaoVeiculoActivity) context).findViewById(R.id.buttonSalvarModificacoes);
        if (buttonSalvarModificacoes != null) {
            buttonSalvarModificacoes.setFocusable(true);
            buttonSalvarModificacoes.setFocusableInTouchMode(true);
            buttonSalvarModificacoes.requestFocus();
        }
    }

    /**
     * Probe session state. Slot 0 is non-null while a session is open, slot 1 marks a received
     * calibragem, and slots 2 to 6 mark sulco 01 to 05. Replacing the array with a new empty one
     * closes the session and clears every mark at once.
     */
    String[] afericaoControl = new String[7];

    /**
     * Receives probe readings and writes them into the current dialog's fields while a session is
     * open. Calibragem readings begin with p and sulco readings with t; bye ends the session early
     * and error only beeps. After each accepted reading it signals progress, and when all expected
     * values are in it closes the session.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msgProbe = intent.getStringExtra("probeMessage");
            // All newlines, tabs and spaces are removed and the text lowercased, so a message of
            // P012 followed by a newline becomes p012.
            msgProbe = msgProbe.replaceAll("[\\n\\t ]", "").toLowerCase();
            boolean probeOk = false;
            if (!msgProbe.isEmpty()) {
                // Messages outside an open session are dropped, including every message after
                // manual mode or completion reset the array.
                if (afericaoControl[0] != null) {
                    // bye hides every bar, unlocks all six fields and closes the session, keeping
                    // whatever values were already filled in.
                    if (msgProbe.equals("bye")) {
                        progressBarAferiSulco01.setVisibility(View.GONE);
                        progressBarAferiSulco02.setVisibility(View.GONE);
                        progressBarAferiSulco03.setVisibility(View.GONE);
                        progressBarAferiSulco04.setVisibility(View.GONE);
                        progressBarAferiSulco05.setVisibility(View.GONE);
                        progressBarCalibragem.setVisibility(View.GONE);

                        editTextNovaAferiSulco01.setEnabled(true);
                        editTextNovaAferiSulco02.setEnabled(true);
                        editTextNovaAferiSulco03.setEnabled(true);
                        editTextNovaAferiSulco04.setEnabled(true);
                        editTextNovaAferiSulco05.setEnabled(true);
                        editTextNovaAferiCalibragem.setEnabled(true);

                        afericaoControl = new String[7];

                    } else if (msgProbe.equals("error")) {
                        MovimentacaoVeiculoActivity.beepDevice(ToneGenerator.MAX_VOLUME, 150, TONE_ERROR, 2);
                    } else {
                        if (msgProbe.charAt(0) == 'p') {
                            // Every p is removed, then leading zeros are stripped while keeping a
                            // final digit. For example p0045 becomes 45 and p000 becomes 0.
                            msgProbe = msgProbe.replaceAll("p", "").replaceFirst("^0+(?!$)", "");

                            // Only the first calibragem reading of a session is taken; later p
                            // messages are ignored and give no beep.
                            if (afericaoControl[1] == null) {
                                editTextNovaAferiCalibragem.setText(msgProbe);
                                editTextNovaAferiCalibragem.setEnabled(true);
                                progressBarCalibragem.setVisibility(View.GONE);

                                afericaoControl[1] = "X";
                                probeOk = true;
                            }
                        } else if (msgProbe.charAt(0) == 't') {
                            // The same cleanup applies to t readings: every t is removed and
                            // leading zeros are stripped.
                            msgProbe = msgProbe.replaceAll("t", "").replaceFirst("^0+(?!$)", "");

                            // Check se tem sulco
                            if (sulcosPneu >= 0 && afericaoControl[2] == null) {
                                progressBarAferiSulco01.setVisibility(View.GONE);
                                editTextNovaAferiSulco01.setText(msgProbe);
                                editTextNovaAferiSulco01.setEnabled(true);

                                afericaoControl[2] = "X";
                                probeOk = true;
                            } else if ((sulcosPneu == 0 || sulcosPneu >= 2) && afericaoControl[3] == null) {
                                progressBarAferiSulco02.setVisibility(View.GONE);
                                editTextNovaAferiSulco02.setText(msgProbe);
                                editTextNovaAferiSulco02.setEnabled(true);

                                afericaoControl[3] = "X";
                                probeOk = true;
                            } else if ((sulcosPneu == 0 || sulcosPneu >= 3) && afericaoControl[4] == null) {
                                progressBarAferiSulco03.setVisibility(View.GONE);
                                editTextNovaAferiSulco03.setText(msgProbe);
                                editTextNovaAferiSulco03.setEnabled(true);

                                afericaoControl[4] = "X";
                                probeOk = true;
                            } else if ((sulcosPneu == 0 || sulcosPneu >= 4) && afericaoControl[5] == null) {
                                progressBarAferiSulco04.setVisibility(View.GONE);
                                editTextNovaAferiSulco04.setText(msgProbe);
                                editTextNovaAferiSulco04.setEnabled(true);

                                afericaoControl[5] = "X";
                                probeOk = true;
                            } else if ((sulcosPneu == 0 || sulcosPneu >= 5) && afericaoControl[6] == null) {
                                progressBarAferiSulco05.setVisibility(View.GONE);
                                editTextNovaAferiSulco05.setText(msgProbe);
                                editTextNovaAferiSulco05.setEnabled(true);

                                afericaoControl[6] = "X";
                                probeOk = true;
                            }

                        }
                        // A session is complete once calibragem and every sulco the count needs
                        // have been received; a count of 0 needs all five.
                        if (probeOk) {
                            boolean actionEnd = false;
                            switch (sulcosPneu) {
                                case 0:
                                case 5:
                                    if (afericaoControl[1] != null && afericaoControl[2] != null &&
                                            afericaoControl[3] != null && afericaoControl[4] != null &&
                                            afericaoControl[5] != null && afericaoControl[6] != null) {
                                        editTextNovaAferiCalibragem.setEnabled(true);
                                        editTextNovaAferiSulco01.setEnabled(true);
                                        editTextNovaAferiSulco02.setEnabled(true);
                                        editTextNovaAferiSulco03.setEnabled(true);
                                        editTextNovaAferiSulco04.setEnabled(true);
                                        editTextNovaAferiSulco05.setEnabled(true);
                                        actionEnd = true;
                                    }
                                    break;
                                case 4:
                                    if (afericaoControl[1] != null && afericaoControl[2] != null &&
                                            afericaoControl[3] != null && afericaoControl[4] != null &&
                                            afericaoControl[5] != null) {
                                        editTextNovaAferiCalibragem.setEnabled(true);
                                        editTextNovaAferiSulco01.setEnabled(true);
                                        editTextNovaAferiSulco02.setEnabled(true);
                                        editTextNovaAferiSulco03.setEnabled(true);
                                        editTextNovaAferiSulco04.setEnabled(true);
                                        editTextNovaAferiSulco05.setEnabled(false);
                                        actionEnd = true;
                                    }
                                    break;
                                case 3:
                                    if (afericaoControl[1] != null && afericaoControl[2] != null &&
                                            afericaoControl[3] != null && afericaoControl[4] != null) {
                                        editTextNovaAferiCalibragem.setEnabled(true);
                                        editTextNovaAferiSulco01.setEnabled(true);
                                        editTextNovaAferiSulco02.setEnabled(true);
                                        editTextNovaAferiSulco03.setEnabled(true);
                                        editTextNovaAferiSulco04.setEnabled(false);
                                        editTextNovaAferiSulco05.setEnabled(false);
                                        actionEnd = true;
                                    }
                                    break;
                                case 2:
                                    if (afericaoControl[1] != null && afericaoControl[2] != null &&
                                            afericaoControl[3] != null) {
                                        editTextNovaAferiCalibragem.setEnabled(true);
                                        editTextNovaAferiSulco01.setEnabled(true);
                                        editTextNovaAferiSulco02.setEnabled(true);
                                        editTextNovaAferiSulco03.setEnabled(false);
                                        editTextNovaAferiSulco04.setEnabled(false);
                                        editTextNovaAferiSulco05.setEnabled(false);
                                        actionEnd = true;
                                    }
                                    break;
                                case 1:
                                    if (afericaoControl[1] != null && afericaoControl[2] != null) {
                                        editTextNovaAferiCalibragem.setEnabled(true);
                                        editTextNovaAferiSulco01.setEnabled(true);
                                        editTextNovaAferiSulco02.setEnabled(false);
                                        editTextNovaAferiSulco03.setEnabled(false);
                                        editTextNovaAferiSulco04.setEnabled(false);
                                        editTextNovaAferiSulco05.setEnabled(false);
                                        actionEnd = true;
                                    }
                                    break;
                            }
                            // Completion hides the bars, closes the session so further broadcasts
                            // are ignored, and gives two vibrations with the success tone.
                            if (actionEnd) {
                                progressBarAferiSulco01.setVisibility(View.GONE);
                                progressBarAferiSulco02.setVisibility(View.GONE);
                                progressBarAferiSulco03.setVisibility(View.GONE);
                                progressBarAferiSulco04.setVisibility(View.GONE);
                                progressBarAferiSulco05.setVisibility(View.GONE);
                                progressBarCalibragem.setVisibility(View.GONE);
                                editTextNovaAferiCalibragem.setEnabled(true);

                                afericaoControl = new String[7];
                                vibrateDevice(500, 2);
                                MovimentacaoVeiculoActivity.beepDevice(ToneGenerator.MAX_VOLUME, 150, TONE_SUCCESS, 1);

                            } else {
                                // A partial set gives one vibration and a single tone, so each
                                // accepted reading is confirmed to the user.
                                vibrateDevice(500, 1);
                                MovimentacaoVeiculoActivity.beepDevice(ToneGenerator.MAX_VOLUME, 150, TONE_SINGLE, 1);
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Vibrates qtd times for time milliseconds each, issuing the requests back to back without
     * waiting between them.
     */
    public void vibrateDevice(long time, int qtd) {
        // vibrate device for the given time, qtd times (at least once)
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        int i = 0;
        // The do-while issues at least one vibration, so a qtd of 0 or below still vibrates once.
        do {
            vibrator.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE));
        } while (++i < qtd);
    }

    /**
     * Reports whether the Bluetooth device at the configured probe address is connected. It
     * returns false when there is no adapter, Bluetooth is off, or no address is configured.
     */
    public boolean deviceIsConnected() {
        boolean connected = false;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            if (configsAndModels.getStrMACPROBE() != null && !configsAndModels.getStrMACPROBE().equals("")) {
                // getRemoteDevice throws IllegalArgumentException when the configured address is
                // not a valid Bluetooth address.
                BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(configsAndModels.getStrMACPROBE());
                try {
                    // isConnected is looked up and called by reflection on the BluetoothDevice, so
                    // the result depends on the platform providing that method.
                    Method m = device.getClass().getMethod("isConnected", (Class[]) null);
                    connected = (boolean) m.invoke(device, (Object[]) null);
                } catch (Exception e) {
                    // Any reflection failure, including a missing method or a denied call, is
                    // rethrown unchecked, so callers receive an exception rather than false.
                    throw new IllegalStateException(e);
                }
            }
        }
        return connected;
    }
}
