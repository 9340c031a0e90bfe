/*
 * Runs the screen for working on one vehicle's tyres: it draws the axles and spares from lists
 * held by the ConfigsAndModels application object, shows a sideways-scrolling, filterable stock
 * list whose tyres can be dragged onto the layout, and opens dialogs for tyre details, maintenance
 * orders and new gauging readings. Readings are typed in or arrive from a Bluetooth probe as local
 * broadcasts, which mReceiver writes into the last opened gauging dialog through shared fields
 * such as afericaoControl and sulcosPneu. Saving checks mounted slots, gauging records and the
 * odometer, then commits through ConfigsAndModels and opens the vehicle selection screen; going
 * back undoes pending changes.
 */
package com.calvotra.ui;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.R;
import com.calvotra.adapter.AdapterLogModificacao;
import com.calvotra.adapter.AdapterPneus;
import com.calvotra.custom_components.CustomSnackBar;
import com.calvotra.interfaces.InterfaceListenerDragAndDrop;
import com.calvotra.interfaces.InterfaceRetornoCreate;
import com.calvotra.interfaces.ItemClickListener;
import com.calvotra.mdfuncitons.AfericaoCalibragem;
import com.calvotra.mdfuncitons.DragListener;
import com.calvotra.mdfuncitons.LogoutInactive;
import com.calvotra.model.ConfigsAndModels;
import com.calvotra.model.LogMovimentacoesPneus;
import com.calvotra.model.MapaPneusUiModel;
import com.calvotra.model.PneusAfericaoUiModel;
import com.calvotra.model.PneusCalibragemUiModel;
import com.calvotra.model.PneusEstepesMobUiModel;
import com.calvotra.model.PneusEstoqueReformaSucataRecapagemUiModel;
import com.calvotra.model.PneusVeiculoUiModel;
import com.calvotra.model.VeiculoHodomCapturadoUiModel;
import com.calvotra.model.VeiculoUiModel1;
import com.calvotra.sap.proxys.Configuration;
import com.calvotra.sap.proxys.OrderMaintenance;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.sap.cloud.mobile.fiori.object.ObjectHeader;
import com.sap.cloud.mobile.odata.LocalDateTime;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Passes itself to DragListener and AdapterPneus as the drag-and-drop callback, so a long press on
 * a chassis or spare tyre image ends in onLongClickListener and a tap in onClickListener. As
 * InterfaceRetornoCreate it receives operation results through retornoCreate as an array of
 * status, message and operation code.
 */
public class MovimentacaoVeiculoActivity extends AppCompatActivity implements InterfaceListenerDragAndDrop, InterfaceRetornoCreate {

    /**
     * Parent of the axle rows built by montarChassi, one row per map entry; each row is pinned to
     * this layout's start and end, and all rows form one packed vertical chain in map order.
     */
    private ConstraintLayout constraintLayoutChassi;
    /**
     * Vehicle being worked on, taken from ConfigsAndModels in onCreate. Its start date and time
     * are stamped there, its finish stamps and odometer are set by the save dialog, and its
     * inactive flag is flipped by onManutencaoVeicOK; montarVeiculo is called after those changes
     * to hand the vehicle back to the application object.
     */
    private VeiculoUiModel1 veiculo;
    private ConfigsAndModels configsAndModels;
    private PneusVeiculoUiModel pneuVeiculo;
    private InterfaceRetornoCreate interfaceRetornoCreate;
    /**
     * Shared by the vehicle and tyre order dialogs: holds the order-type code, the text before " -
     * " of the chosen spinner entry. Both spinners start on the "Selecione" entry, which can also
     * land here, so both Add buttons additionally require a spinner position other than 0.
     */
    private String selectedOrderType;
    private List<MapaPneusUiModel> mapaPneus;
    /**
     * Movement log searched by getIndexObject under the "LogMov" key; onPreencherLog updates a
     * tyre's entry in place when one exists and appends a new entry otherwise.
     */
    private List<LogMovimentacoesPneus> logMovimentacoesPneus;
    private List<PneusVeiculoUiModel> pneusVeiculo;
    /**
     * Holds only the spares whose current host (getHequiAtual) equals this vehicle's equnr,
     * filtered once in onCreate. Positions that getIndexObject returns for spares index into this
     * filtered list, not into the application's full spare list.
     */
    private List<PneusEstepesMobUiModel> pneusEstepe;
    private List<PneusCalibragemUiModel> pneusCalibragem;
    /**
     * Gauging and calibration records searched by equnr in getIndexObject. The gauging dialog
     * prefills its new-value fields only for tyres that already have a record, and
     * checkFields(EditText) requires every record to be complete before the save goes ahead.
     */
    private List<PneusAfericaoUiModel> pneusAfericoes;
    /**
     * Stock, retreading, scrap and recapping tyres shown in the recycler. searchPneuOnModels and
     * checkFields(EditText) also look here by invnr when a tyre is found neither on the chassis
     * nor among the spares.
     */
    private List<PneusEstoqueReformaSucataRecapagemUiModel> pneusEstoqueReformaSucataRecapagem;
    private RecyclerView recyclerViewPneus;
    private Context context;


    private ImageButton btnInfoVeic;
    private TextView textViewRecyclerNoData;
    private SearchView searchViewBuscaPneu;
    /**
     * Drives the stock recycler. Its Filter receives strings of the form "text;status" built by
     * both the search view and the status spinner listeners, or an empty string to show
     * everything.
     */
    private AdapterPneus adapterPneus;
    /**
     * Container for the spare images. Its id is what openDialogInfoAfericaoPneu compares a tapped
     * image's parent against to decide whether to look the tyre up among spares or chassis tyres.
     */
    private LinearLayout linearLayoutEstepe;
    ProgressBar progressBarRecycleView;
    private Spinner spinnerStatusPneuRecycler;
    private FloatingActionButton buttonSalvarModificacoes;

    /**
     * Probe capture state for the open gauging dialog. Slot 0 holding "AFERICAO" arms mReceiver;
     * slot 1 marks the calibration as captured; slots 2 to 6 mark grooves 1 to 5. Replacing the
     * array with a fresh one clears every mark and disarms the receiver, which then ignores probe
     * messages until the dialog or its probe button arms it again.
     */
    String[] afericaoControl = new String[7];
    String iwerkEquipNUSR = "";
    private ObjectHeader objectHeaderSAP;
    /**
     * Groove count of the tyre in the open gauging dialog, reset to 0 and then read from the tyre
     * model each time the dialog opens. A count of 0 is treated like 5 when fields and progress
     * bars are toggled, like 2 in checkFields(View), and needs all five grooves before mReceiver
     * reports a complete set.
     */
    int sulcosPneu = 0;
    /**
     * The gauging dialog's widgets are kept in fields, not locals, because mReceiver writes probe
     * readings into them; each opening of the dialog replaces them with the new dialog's views.
     */
    EditText editTextNovaAferiCalibragem;
    EditText editTextNovaAferiSulco01;
    EditText editTextNovaAferiSulco02;
    EditText editTextNovaAferiSulco03;
    EditText editTextNovaAferiSulco04;
    EditText editTextNovaAferiSulco05;
    /**
     * Ticked exactly when the vehicle's inactive flag is true. onResume and
     * onVeiculoManutencaoReturn set it from the flag, and a tap opens
     * openDialogChangeManutencaoVeic to confirm switching the vehicle's state.
     */
    CheckBox checkBoxVeiculoManutencao;
    ProgressBar progressBarAferiSulco01;
    ProgressBar progressBarAferiSulco02;
    ProgressBar progressBarAferiSulco03;
    ProgressBar progressBarAferiSulco04;
    ProgressBar progressBarAferiSulco05;
    /**
     * Not toggled when the gauging dialog opens; mReceiver hides it after a calibration reading,
     * after a complete reading set and on a "bye" message.
     */
    ProgressBar progressBarCalibragem;

    /**
     * Tone codes for probe feedback: TONE_SUCCESS plays once when a tyre's reading set completes,
     * TONE_ERROR twice on a probe "error" message, and TONE_SINGLE once after an accepted reading
     * that leaves the set incomplete.
     */
    private static final int TONE_SUCCESS = ToneGenerator.TONE_CDMA_CALL_SIGNAL_ISDN_PING_RING;
    private static final int TONE_ERROR = ToneGenerator.TONE_SUP_ERROR;
    private static final int TONE_SINGLE = ToneGenerator.TONE_CDMA_SOFT_ERROR_LITE;

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate, so probe broadcasts no longer reach
        // this activity's dialog widgets after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every list field is loaded from the application object before any view is built, because
        // montarChassi, montarEstepe and montarRecyclerView read these fields; the three builds
        // then run in that order.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movimentacao_veiculo);
        // getApplicationContext is cast to ConfigsAndModels, so the application must be that
        // class; every list and setting this screen reads or changes goes through this object.
        configsAndModels = ((ConfigsAndModels) getApplicationContext());
        checkBoxVeiculoManutencao = findViewById(R.id.checkBoxVeiculoManutencao);
        veiculo = configsAndModels.getVeiculo();
        // This start stamp is what the save dialog shows as the start date and time of the work
        // session.
        veiculo.setStartDate(com.sap.cloud.mobile.odata.LocalDateTime.now());
        veiculo.setStartTime(com.sap.cloud.mobile.odata.LocalDateTime.now().getTime());
        mapaPneus = configsAndModels.getListaMapaPneusDoVeiculo();
        // Keeps only the spares mounted on this vehicle; the result is a new list, so later spare
        // lookups by position refer to this filtered order.
        pneusEstepe = configsAndModels.getListaPneusEstepeMobile()
                .stream().filter(x -> x.getHequiAtual().equals(veiculo.getEqunr()))
                .collect(Collectors.toList());

        pneusEstoqueReformaSucataRecapagem = configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel();
        pneusVeiculo = configsAndModels.getListaPneus();
        pneusAfericoes = configsAndModels.getListaPneusAfericaoUiModel();
        pneusCalibragem = configsAndModels.getListaPneusCalibragemUiModel();
        logMovimentacoesPneus = configsAndModels.getLogMovimentacoesPneus();
        context = this;

        constraintLayoutChassi = findViewById(R.id.constraintLayoutChassi);
        recyclerViewPneus = findViewById(R.id.recyclerViewPneus);
        textViewRecyclerNoData = findViewById(R.id.textViewRecyclerNoData);
        btnInfoVeic = findViewById(R.id.btn_info_veic);
        // The info button opens the dialog for raising a maintenance order on the whole vehicle.
        btnInfoVeic.setOnClickListener(view -> openDialogInfoVeic());
        linearLayoutEstepe = findViewById(R.id.linearLayoutEstepe);
        buttonSalvarModificacoes = findViewById(R.id.buttonSalvarModificacoes);
        // The floating save button opens the odometer and change-log dialog, where all save
        // validations run.
        buttonSalvarModificacoes.setOnClickListener(view -> openDialogSalvarModificacoes(view));
        // montarChassi catches its own exceptions and then starts SelecaoVeiculoActivity with an
        // "error" extra instead of letting the failure propagate out of onCreate.
        montarChassi(mapaPneus, pneusVeiculo);
        montarEstepe(pneusEstepe);
        montarRecyclerView();
        // The receiver listens for "incomingMessage" broadcasts that carry probe text. It is
        // registered on every create and unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, new IntentFilter("incomingMessage"));
        new LogoutInactive().startTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        iwerkEquipNUSR = veiculo.getIwerk() + veiculo.getIwerk() + " | " + veiculo.getIwerkUsr() + veiculo.getIwerkUsr();
        // The header is rebuilt on every resume: licence number and equnr as headline, an
        // order-number line only when aufnr is set, the previous odometer as subheadline, and a
        // status pair whose colour, icon and text follow the inactive flag.
        objectHeaderSAP = findViewById(R.id.objectHeaderTeste);
        objectHeaderSAP.setHeadline(veiculo.getLicenseNum() + "/" + veiculo.getEqunr());
        if(veiculo.getAufnr() != null && !veiculo.getAufnr().isEmpty()) {
            objectHeaderSAP.setBody("Ord. Manu.: " + veiculo.getAufnr());
            objectHeaderSAP.setBodyColor(getColor(R.color.white));
        }
        objectHeaderSAP.setSubheadline( getString(R.string.hdm_anterior_objctHeader) + configsAndModels.getHodometroAntigo().toString());
        objectHeaderSAP.setSubheadlineColor(getColor(R.color.white));
        // Inactive vehicles get the error colour and engineering icon in both status slots and a
        // ticked checkbox; active ones get the success colour and play icon and an unticked
        // checkbox.
        if (veiculo.getFlinativo() == true) {
            objectHeaderSAP.setStatusColor(getColor(R.color.color_Error), 0);
            Drawable myDrawable1 = getResources().getDrawable(R.drawable.outline_engineering_black_48,getTheme());
            objectHeaderSAP.setStatus(myDrawable1, 0, getString(R.string.inativo_objctHeader));
            objectHeaderSAP.setStatusColor(getColor(R.color.color_Error), 1);
            objectHeaderSAP.setStatus(getString(R.string.inativo_objctHeader), 1);
            checkBoxVeiculoManutencao.setChecked(true);
        } else {
            objectHeaderSAP.setStatusColor(getColor(R.color.color_Success), 0);
            Drawable myDrawable1 = getResources().getDrawable(R.drawable.outline_play_arrow_black_48,getTheme());
            objectHeaderSAP.setStatus(myDrawable1, 0, getString(R.string.ativo_objctHeader));
            objectHeaderSAP.setStatusColor(getColor(R.color.color_Success), 1);
            checkBoxVeiculoManutencao.setChecked(false);
            objectHeaderSAP.setStatus(getString(R.string.ativo_objctHeader), 1);
        }

        // Set after setChecked, so only user taps reach the dialog. A tap toggles the box at once;
        // the dialog's cancel path calls onVeiculoManutencaoReturn to set the box back from the
        // unchanged flag.
        checkBoxVeiculoManutencao.setOnClickListener(view -> openDialogChangeManutencaoVeic());

    }

    /**
     * Asks before leaving the vehicle. OK discards pending changes through undoChanges and opens
     * SelecaoVeiculoActivity; a failing undo is only logged, so navigation happens either way.
     */
    private void openDialogVoltarSelecao() {
        Dialog dialogVoltar = new Dialog(this);
        dialogVoltar.setContentView(R.layout.popup_back_selecao_veiculo);
        Button buttonCancelar = (Button) dialogVoltar.findViewById(R.id.buttonPopUpManutencaoCancel);
        Button buttonOK = (Button) dialogVoltar.findViewById(R.id.buttonPopUpManutencaoOk);

        buttonOK.setOnClickListener(view -> {
            try {
                configsAndModels.undoChanges();
            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivity(new Intent(getApplicationContext(), SelecaoVeiculoActivity.class));

        });
        buttonCancelar.setOnClickListener(view -> dialogVoltar.dismiss());

        // Not cancelable, so the user must press one of the two buttons; touching outside or
        // pressing back does not close it.
        dialogVoltar.setCancelable(false);
        dialogVoltar.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogVoltar.show();
    }

    /**
     * Sets up the stock list: an adapter whose item click opens openDialogInfoPneuEstoque, a
     * one-row horizontal grid, drops routed to the adapter's drag listener, and a search view plus
     * a status spinner that both feed the adapter's filter.
     */
    private void montarRecyclerView() {
        ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void onItemClick(PneusEstoqueReformaSucataRecapagemUiModel pneu) {
                Log.d("Pneuddddd", pneu.toString() );
                // The tyre's drawing code is passed as the lado argument, so "D" shows the
                // directional label and image and any other code the traction ones.
                openDialogInfoPneuEstoque(pneu, pneu.getDesenhoPneu());
            }
        };

        adapterPneus = new AdapterPneus(this, this, pneusEstoqueReformaSucataRecapagem, itemClickListener);

        getResources().getConfiguration();

        // A grid with a span of 1 laid out horizontally gives a single row that scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1, RecyclerView.HORIZONTAL, false);

        recyclerViewPneus.setLayoutManager(gridLayoutManager);
        recyclerViewPneus.setHasFixedSize(true);
        recyclerViewPneus.setAdapter(adapterPneus);
        // Drops onto the recycler area are handed to the listener the adapter supplies, which is
        // what lets a dragged tyre land on the stock list.
        recyclerViewPneus.setOnDragListener(adapterPneus.getDragInstance());
        progressBarRecycleView = findViewById(R.id.progressBarRecycleView);

        searchViewBuscaPneu = findViewById(R.id.searchViewBuscaPneuRecycler);
        searchViewBuscaPneu.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                // Submitting searches the other lists only when the text is non-empty and the
                // filtered stock list is empty, meaning the typed fire number matched no visible
                // stock tyre; searchPneuOnModels then warns if that number is already on the
                // chassis, a spare or stock.
                if (!s.equals("") && recyclerViewPneus.getAdapter().getItemCount() == 0) {
                    searchPneuOnModels(addLeadingZero(s));
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                // Builds the adapter filter as "text;status", with a single space standing for "no
                // value" in either half. Example: text "123" with "Sucata" selected gives
                // "123;E0005"; empty text with "Disponível" gives " ;E0002"; empty text with a
                // label the switch does not list gives "", which clears the filter.
                String filtro = "";
                String filtroText = "";
                String filtroStatus = "";

                if (s.isEmpty()) {
                    filtro = " ";
                } else {
                    filtro = s;
                }
               // Spinner labels are matched in Portuguese and English and must match exactly,
               // including the trailing space in "Analysis "; a label missing from the switch
               // leaves the status half blank.
               String filtStr = spinnerStatusPneuRecycler.getSelectedItem().toString();
                if(filtStr != null) {
                    switch (filtStr) {
                        case "Conserto":
                        case "Repair":
                            filtroStatus = "E0007";
                            break;
                        case "Disponível":
                        case "Available":
                            filtroStatus = "E0002";
                            break;
                        case "Analysis ":
                        case "Análise":
                            filtroStatus = "E0012";
                            break;
                        case "Sucata":
                        case "Waste":
                            filtroStatus = "E0005";
                            break;
                        case "Recapagem":
                        case "Recapping":
                            filtroStatus = "E0003";
                            break;
                        default:
                            filtroStatus = " ";
                    }
                }

                if (filtro.equals(" ") && filtroStatus.equals(" ")) {
                    filtroText = "";
                } else {
                    filtroText = filtro + ";" + filtroStatus;
                }

                // Returning true below tells the search view the text change was handled here.
                adapterPneus.getFilter().filter(filtroText);

                return true;
            }
        });
        // When the search field gains focus the soft keyboard is requested for it; losing focus
        // does nothing here.
        searchViewBuscaPneu.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });


        spinnerStatusPneuRecycler = findViewById(R.id.spinnerStatusPneuRecycler);

        // Spinner entries come from the statusEstoque string array; their labels are what the two
        // filter switches compare against.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.statusEstoque, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerStatusPneuRecycler.setAdapter(adapter);
        spinnerStatusPneuRecycler.setSelected(false);
        // The first entry is selected before the item listener is attached.
        spinnerStatusPneuRecycler.setSelection(0, true);

        spinnerStatusPneuRecycler.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Mirrors onQueryTextChange but takes the text from the search view and the label
                // from the selected row view, so changing either control reapplies both halves of
                // the filter.
                String s = "";
                String filtro = "";
                String filtroText = "";
                String filtroStatus = "";

                if (!searchViewBuscaPneu.getQuery().toString().isEmpty()) {
                    s = searchViewBuscaPneu.getQuery().toString();
                    filtro = s;
                } else {
                    filtro = " ";
                }
                // The selected row view is cast to AppCompatTextView and its text is used as the
                // label to match.
                String filtStr = ((AppCompatTextView) view).getText().toString();
                if(filtStr != null) {
                    switch (filtStr) {
                        case "Conserto":
                        case "Repair":
                            filtroStatus = "E0007";
                            break;
                        case "Disponível":
                        case "Available":
                            filtroStatus = "E0002";
                            break;
                        case "Analysis ":
                        case "Análise":
                            filtroStatus = "E0012";
                            break;
                        case "Sucata":
                        case "Waste":
                            filtroStatus = "E0005";
                            break;
                        case "Recapagem":
                        case "Recapping":
                            filtroStatus = "E0003";
                            break;
                        default:
                            filtroStatus = " ";
                    }
                }

                if (filtro.equals(" ") && filtroStatus.equals(" ")) {
                    filtroText = "";
                } else {
                    filtroText = filtro + ";" + filtroStatus;
                }

                adapterPneus.getFilter().filter(filtroText);

                // Each selection registers another data observer on the adapter; every observer
                // calls checkRecyclerView when the adapter reports a change.
                adapterPneus.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        checkRecyclerView(adapterPneus);
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        checkRecyclerView(adapterPneus);
    }

    /**
     * Returns true when the fire number is on none of the three lists. Otherwise it shows a
     * warning toast naming the number and returns false.
     */
    private boolean searchPneuOnModels(String posicao) {
        boolean naoEncontrado = true;
        List<PneusVeiculoUiModel> filteredChassi = pneusVeiculo.stream().filter(pneu -> pneu.getInvnr().equals(addLeadingZero(posicao)))
                .collect(Collectors.toList());

        List<PneusEstepesMobUiModel> filteredEstepe = pneusEstepe.stream().filter(pneu -> pneu.getInvnr().equals(addLeadingZero(posicao)))
                .collect(Collectors.toList());

        List<PneusEstoqueReformaSucataRecapagemUiModel> filteredEstoque = pneusEstoqueReformaSucataRecapagem.stream().filter(pneu -> pneu.getInvnr().equals(addLeadingZero(posicao)))
                .collect(Collectors.toList());

        // Chassis and spare matches are checked first; stock is consulted only when neither
        // matched, and every match shows the same already-present message.
        if (filteredChassi.size() > 0 || filteredEstepe.size() > 0) {
            Toasty.custom(this, getString(R.string.nr_de_fogo_toast) + addLeadingZero(posicao) + getString(R.string.ja_se_encontra_toast),R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
            naoEncontrado = false;
        } else {
            if (filteredEstoque.size() > 0) {
                Toasty.custom(this, getString(R.string.nr_de_fogo_toast) + addLeadingZero(posicao) + getString(R.string.ja_se_encontra_toast),R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                naoEncontrado = false;
            }
        }

        return naoEncontrado;
    }



    /**
     * Builds the chassis drawing. Each map entry is one axle drawn as a horizontal row of five
     * cells: the LEE and LEI wheel slots, the axle image, then the LDI and LDE slots. Each wheel
     * slot is a vertical layout with the fire-number label above the tyre image. Rows are added to
     * constraintLayoutChassi and chained vertically in map order.
     */
    private void montarChassi(List<MapaPneusUiModel> mapa, List<PneusVeiculoUiModel> pneusVeiculoMapa) {
        try {
            // Holds each row's generated id in map order; the ConstraintSet pass after the loop
            // needs the ids in this order to build the vertical chain.
            int[] idLayouts = new int[mapa.size()];
            Log.d("PNEUSIZE", String.valueOf(mapa.size()));
            Log.d("PNEUSIZE", idLayouts.toString());
            int cont = 0;
            for (MapaPneusUiModel mapaPneus : mapa
            ) {

                LinearLayout linearLayoutEixo = new LinearLayout(getApplicationContext());
                // One params object per axle, shared by that axle's four tyre images: weight 8 and
                // centred horizontally.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 8);
                params.gravity = Gravity.CENTER_HORIZONTAL;

                /***
                """"""""""" LEE """"""""""
                 ***/

                LinearLayout linearLayout = new LinearLayout(getApplicationContext());

                ImageView imageView = new ImageView(getApplicationContext());
                imageView.setId(View.generateViewId());
                linearLayout.setId(View.generateViewId());
                String[] nrPneuPosicaoEquipPai = new String[3];
                String[] nrPneuPosicaoParentContainer = new String[3];
                TextView textView = new TextView(getApplicationContext());
                textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                // A slot whose LEE value is empty is drawn as an invisible empty tyre so the row
                // keeps its spacing; it gets no label text, no drag listener and no tags.
                if (mapaPneus.getLee().equals("") || mapaPneus.getLee() == null) {
                    imageView.setImageResource(R.drawable.pneu_vazio);
                    imageView.setVisibility(View.INVISIBLE);

                } else {
                    // The label shows the slot's fire number when the map has one and empty text
                    // otherwise.
                    if (mapaPneus.getLeeInvnr() != null) {
                        textView.setText(addLeadingZero(mapaPneus.getLeeInvnr()));
                    } else {
                        textView.setText(addLeadingZero(""));
                    }

                    // Label text auto-sizes uniformly between 8 and 100 dip in steps of 2 dip to
                    // fit the label box.
                    textView.setAutoSizeTextTypeUniformWithConfiguration(8, 100, 2, TypedValue.COMPLEX_UNIT_DIP);

                    textView.setBackgroundResource(R.drawable.textview_nr_fogo);

                    // The container tag is [axle position, slot name, tyre id] and the image tag
                    // is [drawing code, tyre id, "Chassi"]. The gauging dialog and getIndexObject
                    // read the image tag to find the tyre, and onPreencherLog reads the container
                    // tag to build the log's source position.
                    nrPneuPosicaoEquipPai[0] = "";
                    nrPneuPosicaoEquipPai[1] = "";
                    nrPneuPosicaoParentContainer[0] = mapaPneus.getEixoEqunrPos().equals("") ? "" : mapaPneus.getEixoEqunrPos();
                    nrPneuPosicaoParentContainer[1] ="LEE";
                    nrPneuPosicaoParentContainer[2] ="";

                    // Every existing slot takes a DragListener built with this activity as context
                    // and callback, whether or not a tyre is mounted in it.
                    linearLayout.setOnDragListener(new DragListener(this, this));

                    // The position string is split on "/": index 1 is the drawing code ("D" draws
                    // the directional tyre, anything else the traction tyre) and index 2 is the
                    // equnr later matched by getIndexObject. A string with fewer than three parts
                    // throws, and the catch at the end of this method turns that into a redirect.
                    if (!mapaPneus.getLeePos().equals("") && mapaPneus.getLeePos() != null) {
                        String[] posDesenho = mapaPneus.getLeePos().split("/");
                        if (posDesenho[1].equals("D")) {
                            imageView.setImageResource(R.drawable.pneu_direcional);
                        } else {
                            imageView.setImageResource(R.drawable.pneu_tracionado);
                        }
                        // Long press starts a drag through onLongClickListener and tap opens the
                        // gauging dialog through onClickListener; both receive the tyre image,
                        // whose tag carries the lookup data.
                        imageView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                onLongClickListener(view);
                                return true;
                            }
                        });
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onClickListener(view);
                            }
                        });

                        nrPneuPosicaoEquipPai[0] = posDesenho[1];
                        nrPneuPosicaoEquipPai[1] = posDesenho[2];
                        nrPneuPosicaoEquipPai[2] = "Chassi";
                        nrPneuPosicaoParentContainer[2] = posDesenho[2];

                        imageView.setTag(nrPneuPosicaoEquipPai);
                    } else {
                        // An existing slot without a mounted tyre shows the empty-tyre image,
                        // stays visible and has no click handlers.
                        imageView.setImageResource(R.drawable.pneu_vazio);
                    }
                    // The container tag is set for every existing slot; for an empty one its last
                    // entry stays "".
                    linearLayout.setTag(nrPneuPosicaoParentContainer);
                }
                linearLayout.setOrientation(LinearLayout.VERTICAL);

                // The label is 38 px high with weight 4, filling the slot's width.
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 38, 4));
                linearLayout.addView(textView);

                imageView.setLayoutParams(params);
                linearLayout.addView(imageView);

                // Each slot wraps its content with weight 1 inside the axle row.
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayoutEixo.addView(linearLayout);


                /***
                """"""""""" LEI """"""""""
                 ***/
                linearLayout = new LinearLayout(getApplicationContext());
                ImageView imageView1 = new ImageView(getApplicationContext());
                linearLayout.setId(View.generateViewId());
                imageView1.setId(View.generateViewId());

                nrPneuPosicaoEquipPai = new String[3];
                nrPneuPosicaoParentContainer = new String[3];
                TextView textView1 = new TextView(getApplicationContext());
                textView1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                // Same construction as the LEE slot, with "LEI" written as the slot name in the
                // container tag.
                if (mapaPneus.getLei().equals("") || mapaPneus.getLei() == null) {
                    imageView1.setImageResource(R.drawable.pneu_vazio);
                    imageView1.setVisibility(View.INVISIBLE);

                } else {
                    if (mapaPneus.getLeiInvnr() != null) {
                        textView1.setText(addLeadingZero(mapaPneus.getLeiInvnr()));
                    } else {
                        textView1.setText(addLeadingZero(""));
                    }

                    textView1.setAutoSizeTextTypeUniformWithConfiguration(8, 100, 2, TypedValue.COMPLEX_UNIT_DIP);
                    textView1.setBackgroundResource(R.drawable.textview_nr_fogo);

                    nrPneuPosicaoEquipPai[0] = "";
                    nrPneuPosicaoEquipPai[1] = "";
                    nrPneuPosicaoParentContainer[0] = mapaPneus.getEixoEqunrPos().equals("") ? "" : mapaPneus.getEixoEqunrPos();
                    nrPneuPosicaoParentContainer[1] ="LEI";
                    nrPneuPosicaoParentContainer[2] ="";

                    linearLayout.setOnDragListener(new DragListener(this, this));

                    if (!mapaPneus.getLeiPos().equals("") && mapaPneus.getLeiPos() != null) {
                        String[] posDesenho = mapaPneus.getLeiPos().split("/");
                        if (posDesenho[1].equals("D")) {
                            imageView1.setImageResource(R.drawable.pneu_direcional);
                        } else {
                            imageView1.setImageResource(R.drawable.pneu_tracionado);
                        }
                        imageView1.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                onLongClickListener(view);
                                return true;
                            }
                        });
                        imageView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onClickListener(view);
                            }
                        });
                        nrPneuPosicaoEquipPai[0] = posDesenho[1];
                        nrPneuPosicaoEquipPai[1] = posDesenho[2];
                        nrPneuPosicaoEquipPai[2] = "Chassi";
                        nrPneuPosicaoParentContainer[2] = posDesenho[2];

                        imageView1.setTag(nrPneuPosicaoEquipPai);

                    } else {
                        imageView1.setImageResource(R.drawable.pneu_vazio);

                    }
                    linearLayout.setTag(nrPneuPosicaoParentContainer);
                }

                linearLayout.setOrientation(LinearLayout.VERTICAL);

                textView1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 38, 4));

                linearLayout.addView(textView1);

                imageView1.setLayoutParams(params);
                linearLayout.addView(imageView1);

                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayoutEixo.addView(linearLayout);

                /***
                """"""""""" Eixo """"""""""
                 ***/
                ImageView imageViewEixo = new ImageView(getApplicationContext());

                // The axle cell maps the image file name to a drawable. An empty name keeps an
                // invisible separator as spacer; a name outside the four listed cases leaves the
                // ImageView without an image while it still takes its place in the row.
                if (mapaPneus.getEixo().equals("") || mapaPneus.getEixo() == null) {
                    imageViewEixo.setImageResource(R.drawable.separador);
                    imageViewEixo.setVisibility(View.INVISIBLE);
                } else {
                    switch (mapaPneus.getEixo()) {
                        case "eixo_livre.gif":
                            imageViewEixo.setImageResource(R.drawable.eixo_livre);
                            break;
                        case "eixo_diferencial.gif":
                            imageViewEixo.setImageResource(R.drawable.eixo_diferencial);
                            break;
                        case "eixo_direcional.gif":
                            imageViewEixo.setImageResource(R.drawable.eixo_direcional);
                            break;
                        case "separador.gif":
                            imageViewEixo.setImageResource(R.drawable.separador);

                            break;
                    }

                }

                // The axle cell fills the row height with weight 1 and carries an 80 px bottom
                // margin.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params1.setMargins(0,0,0,80);

                imageViewEixo.setLayoutParams(params1);

                linearLayoutEixo.addView(imageViewEixo);

                /***
                """"""""""" LDI """"""""""
                 ***/
                linearLayout = new LinearLayout(getApplicationContext());
                ImageView imageView2 = new ImageView(getApplicationContext());

                linearLayout.setId(View.generateViewId());
                imageView2.setId(View.generateViewId());

                nrPneuPosicaoEquipPai = new String[3];
                nrPneuPosicaoParentContainer = new String[3];
                TextView textView2 = new TextView(getApplicationContext());
                textView2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                // Same construction as the LEE slot, with "LDI" written as the slot name in the
                // container tag.
                if (mapaPneus.getLdi().equals("") || mapaPneus.getLdi() == null) {
                    imageView2.setImageResource(R.drawable.pneu_vazio);
                    imageView2.setVisibility(View.INVISIBLE);

                } else {
                    if (mapaPneus.getLdiInvnr() != null) {
                        textView2.setText(addLeadingZero(mapaPneus.getLdiInvnr()));
                    } else {
                        textView2.setText(addLeadingZero(""));
                    }
                    textView2.setAutoSizeTextTypeUniformWithConfiguration(8, 100, 2, TypedValue.COMPLEX_UNIT_DIP);
                    textView2.setBackgroundResource(R.drawable.textview_nr_fogo);
                    nrPneuPosicaoEquipPai[0] = "";
                    nrPneuPosicaoEquipPai[1] = "";
                    nrPneuPosicaoParentContainer[0] = mapaPneus.getEixoEqunrPos().equals("") ? "" : mapaPneus.getEixoEqunrPos();
                    nrPneuPosicaoParentContainer[1] ="LDI";
                    nrPneuPosicaoParentContainer[2] ="";


                    linearLayout.setOnDragListener(new DragListener(this, this));
                    if (!mapaPneus.getLdiPos().equals("") && mapaPneus.getLdiPos() != null) {
                        String[] posDesenho = mapaPneus.getLdiPos().split("/");

                        if (posDesenho[1].equals("D")) {
                            imageView2.setImageResource(R.drawable.pneu_direcional);
                        } else {
                            imageView2.setImageResource(R.drawable.pneu_tracionado);
                        }


                        imageView2.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                onLongClickListener(view);
                                return true;
                            }
                        });
                        imageView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onClickListener(view);
                            }
                        });

                        nrPneuPosicaoEquipPai[0] = posDesenho[1];
                        nrPneuPosicaoEquipPai[1] = posDesenho[2];
                        nrPneuPosicaoEquipPai[2] = "Chassi";
                        nrPneuPosicaoParentContainer[2] = posDesenho[2];

                        imageView2.setTag(nrPneuPosicaoEquipPai);
                    } else {
                        imageView2.setImageResource(R.drawable.pneu_vazio);

                    }
                    linearLayout.setTag(nrPneuPosicaoParentContainer);
                }


                linearLayout.setOrientation(LinearLayout.VERTICAL);

                textView2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 38, 4));

                linearLayout.addView(textView2);

                imageView2.setLayoutParams(params);
                linearLayout.addView(imageView2);

                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayoutEixo.addView(linearLayout);

                /***
                """"""""""" LDE """"""""""
                 ***/
                linearLayout = new LinearLayout(getApplicationContext());
                ImageView imageView3 = new ImageView(getApplicationContext());
                linearLayout.setId(View.generateViewId());
                imageView3.setId(View.generateViewId());

                nrPneuPosicaoEquipPai = new String[3];
                nrPneuPosicaoParentContainer = new String[3];
                TextView textView3 = new TextView(getApplicationContext());
                textView3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                // Same construction as the LEE slot, with "LDE" written as the slot name in the
                // container tag.
                if (mapaPneus.getLde().equals("") || mapaPneus.getLde() == null) {
                    imageView3.setImageResource(R.drawable.pneu_vazio);
                    imageView3.setVisibility(View.INVISIBLE);

                } else {
                    if (mapaPneus.getLdeInvnr() != null) {
                        textView3.setText(addLeadingZero(mapaPneus.getLdeInvnr()));
                    } else {
                        textView3.setText(addLeadingZero(""));
                    }

                    textView3.setAutoSizeTextTypeUniformWithConfiguration(8, 100, 2, TypedValue.COMPLEX_UNIT_DIP);
                    textView3.setBackgroundResource(R.drawable.textview_nr_fogo);
                    nrPneuPosicaoEquipPai[0] = "";
                    nrPneuPosicaoEquipPai[1] = "";
                    nrPneuPosicaoParentContainer[0] = mapaPneus.getEixoEqunrPos().equals("") ? "" : mapaPneus.getEixoEqunrPos();
                    nrPneuPosicaoParentContainer[1] ="LDE";
                    nrPneuPosicaoParentContainer[2] ="";

                    linearLayout.setOnDragListener(new DragListener(this, this));
                    if (!mapaPneus.getLdePos().equals("") && mapaPneus.getLdePos() != null) {
                        String[] posDesenho = mapaPneus.getLdePos().split("/");

                        if (posDesenho[1].equals("D")) {
                            imageView3.setImageResource(R.drawable.pneu_direcional);
                        } else {
                            imageView3.setImageResource(R.drawable.pneu_tracionado);
                        }

                        imageView3.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                onLongClickListener(view);
                                return true;
                            }
                        });
                        imageView3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                onClickListener(view);
                            }
                        });

                        nrPneuPosicaoEquipPai[0] = posDesenho[1];
                        nrPneuPosicaoEquipPai[1] = posDesenho[2];
                        nrPneuPosicaoEquipPai[2] = "Chassi";
                        nrPneuPosicaoParentContainer[2] = posDesenho[2];

                        imageView3.setTag(nrPneuPosicaoEquipPai);
                    } else {
                        imageView3.setImageResource(R.drawable.pneu_vazio);

                    }
                    linearLayout.setTag(nrPneuPosicaoParentContainer);
                }


                linearLayout.setOrientation(LinearLayout.VERTICAL);

                textView3.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 38, 4));

                linearLayout.addView(textView3);

                imageView3.setLayoutParams(params);

                linearLayout.addView(imageView3);

                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayoutEixo.addView(linearLayout);

                /***
                """"""""""""" Configurações do layout do EIXO """"""""""""""
                 ***/
                linearLayoutEixo.setId(View.generateViewId());
                linearLayoutEixo.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                linearLayoutEixo.setOrientation(LinearLayout.HORIZONTAL);
                // The row's id is recorded at the same index as its map entry, so the chain below
                // follows map order.
                idLayouts[cont] = linearLayoutEixo.getId();

                constraintLayoutChassi.addView(linearLayoutEixo);
                cont++;

            }

            // Clones the current constraints, pins each row to the parent's start and end, then
            // chains all rows from parent top to parent bottom in packed style, so the axles sit
            // together in map order.
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(constraintLayoutChassi);
            for (int i = 0; i < idLayouts.length; i++) {
                int idLayout = idLayouts[i];
                constraintSet.connect(idLayout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(idLayout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);

            }

            constraintSet.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, idLayouts, null, ConstraintSet.CHAIN_PACKED);

            constraintSet.applyTo(constraintLayoutChassi);
        } catch (Exception exe){
            exe.printStackTrace();
            Intent intent = new Intent(this, SelecaoVeiculoActivity.class);
            intent.putExtra("error", "error");
            startActivity(intent);
        }
    }

    /**
     * Starts a drag with the touched view as the drag's local state and hides that view while the
     * drag runs.
     */
    @Override
    public void onLongClickListener(View view) {
        View.DragShadowBuilder bulder = null;

        // A stock row is recognised by its parent being exactly the RecyclerView class; its shadow
        // is the row's tyre image, while chassis and spare images use themselves as shadow.
        if (view.getParent().getClass() == RecyclerView.class) {
            LinearLayout linearLayoutRow = (LinearLayout) view;

            ImageView imageView = linearLayoutRow.findViewById(R.id.imageViewListaPneu);
            bulder = new View.DragShadowBuilder(imageView);

        } else {
            bulder = new View.DragShadowBuilder(view);
        }

        // The clip carries fixed plain text; the moving view itself travels as the local state
        // argument.
        ClipData clipText = ClipData.newPlainText("simple text", "text");
        view.startDrag(clipText, bulder, view, 0);
        view.setVisibility(View.INVISIBLE);

    }

    /**
     * Adds one image per spare that has a position string, in list order, tagged [drawing code,
     * tyre id, "Estepe"] so the gauging dialog and getIndexObject look it up in pneusEstepe.
     * Spares with an empty position get no image.
     */
    private void montarEstepe(List<PneusEstepesMobUiModel> pneusEstepeMapa) {
        for (PneusEstepesMobUiModel estepe :
                pneusEstepeMapa) {

            if (!estepe.getPosicaoPneu().equals("") && estepe.getPosicaoPneu() != null) {
                String[] posicaoDesenho = estepe.getPosicaoPneu().split("/");

                String desenhoEstepe = posicaoDesenho[1];

                String pneuPosicaoEquipPai[] = {desenhoEstepe, posicaoDesenho[2], "Estepe"};
                ImageView imageViewEstepes = new ImageView(getApplicationContext());

                // For spares "T" draws the traction tyre and any other code the directional one.
                if (desenhoEstepe.equals("T")) {
                    imageViewEstepes.setImageResource(R.drawable.pneu_tracionado);
                } else {
                    imageViewEstepes.setImageResource(R.drawable.pneu_direcional);
                }

                imageViewEstepes.setId(View.generateViewId());
                // The tag's second entry is index 2 of the split position string, the value
                // getIndexObject compares against each spare's equnr.
                imageViewEstepes.setTag(pneuPosicaoEquipPai);

                imageViewEstepes.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {

                        onLongClickListener(view);

                        return true;
                    }
                });
                imageViewEstepes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        onClickListener(view);
                    }
                });

                imageViewEstepes.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));

                linearLayoutEstepe.addView(imageViewEstepes);
            }

        }

        // The spare container accepts drops even when no spare image was added.
        linearLayoutEstepe.setOnDragListener(new DragListener(this, this));
    }

    /**
     * Opens the save dialog: it shows session start and end, previous and current odometer and the
     * change log, and its save button runs the validations before committing everything through
     * ConfigsAndModels.
     */
    private void openDialogSalvarModificacoes(View view) {
        Dialog dialogSalvarModificacoes = new Dialog(this);
        dialogSalvarModificacoes.setContentView(R.layout.popup_hodometro_log);

        // Objetos do layout.
        TextView textViewHodometroAnterior = dialogSalvarModificacoes.findViewById(R.id.textViewHodometroAnterior);
        EditText editTextDataInicio = dialogSalvarModificacoes.findViewById(R.id.editTextDataInicio);
        EditText editTextDataFim = dialogSalvarModificacoes.findViewById(R.id.editTextDataFim);
        EditText editTextHrInicio = dialogSalvarModificacoes.findViewById(R.id.editTextHrInicio);
        EditText editTextHrFim = dialogSalvarModificacoes.findViewById(R.id.editTextHrFim);
        TextView textViewLogModNoData = dialogSalvarModificacoes.findViewById(R.id.textViewLogModNoData);
        EditText editTextHodometroAtual = dialogSalvarModificacoes.findViewById(R.id.editTextHodometroAtual);
        Button buttonHodometroCancelar = dialogSalvarModificacoes.findViewById(R.id.buttonHodometroCancelar);
        Button buttonHodometroSalvar = dialogSalvarModificacoes.findViewById(R.id.buttonHodometroSalvar);

        // Converte as datas de aaaa-mm-dd para dd/mm/aaaa.
        String dataInicioRaw = veiculo.getStartDate().toString();
        // The substrings below assume both toString results start with a year-month-day date in
        // fixed positions, four digits for the year and two each for month and day.
        String dataFimRaw = com.sap.cloud.mobile.odata.LocalDateTime.now().toString();
        String dataInicio = dataInicioRaw.substring(8, 10) + "/" + dataInicioRaw.substring(5, 7) + "/" + dataInicioRaw.substring(0, 4);
        String dataFim = dataFimRaw.substring(8, 10) + "/" + dataFimRaw.substring(5, 7) + "/" + dataFimRaw.substring(0, 4);

        editTextDataInicio.setText(dataInicio);
        // Start time is the one stamped in onCreate; end time is the current time when the dialog
        // opens.
        editTextHrInicio.setText(veiculo.getStartTime().toString());
        editTextHrFim.setText(com.sap.cloud.mobile.odata.LocalDateTime.now().getTime().toString());
        editTextDataFim.setText(dataFim);
        textViewHodometroAnterior.setText(configsAndModels.getHodometroAntigo().toString());
        // The current odometer field starts at the vehicle's last reading.
        editTextHodometroAtual.setText(veiculo.getHodoultmed().toString());

        // The odometer field is editable only when the configuration requires an odometer entry;
        // otherwise the prefilled last reading is what gets saved.
        if (configsAndModels.getReqHodometro()) {
            editTextHodometroAtual.setEnabled(true);
        } else {
            editTextHodometroAtual.setEnabled(false);
        }

        buttonHodometroCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSalvarModificacoes.dismiss();
            }
        });
        buttonHodometroSalvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Saving passes four gates in order, each with its own message: every existing
                    // axle slot mounted on an active vehicle (checkEquipAtivo), odometer text
                    // present plus complete gauging and calibration records (checkFields), every
                    // chassis tyre gauged (checkAfericoesModificacao), then the odometer range.
                    if(checkEquipAtivo()) {
                        if (checkFields(editTextHodometroAtual)) {
                            if (checkAfericoesModificacao(view)) {
                                // The odometer text must be a decimal number; other text makes the
                                // BigDecimal constructor throw NumberFormatException.
                                BigDecimal hodometroAtual = new BigDecimal(editTextHodometroAtual.getText().toString());
                                // The accepted range runs from the vehicle's last reading up to
                                // the previous odometer plus the check limit. Example: previous
                                // 10000 and limit 500 give a maximum of 10500, so 10600 is
                                // rejected, and 10400 passes when the last reading is at most
                                // 10400.
                                BigDecimal hodomMaximo = configsAndModels.getCheckLimit().add(configsAndModels.getHodometroAntigo());
                                if (hodometroAtual.compareTo(veiculo.getHodoultmed()) < 0) {
                                    Toasty.custom(getApplicationContext(), getString(R.string.toast_hodom_atual_menor) + veiculo.getHodoultmed().toString(), R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();

                                } else if (hodometroAtual.compareTo(hodomMaximo) > 0) {
                                    Toasty.custom(getApplicationContext(), getString(R.string.toast_limit_aceitavel) + configsAndModels.getHodometroAntigo().toString() + getString(R.string.toast_tolerancia) + configsAndModels.getCheckLimit().toString() + getString(R.string.hodom_maximo_toast) + hodomMaximo, R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();

                                } else {
                                    // The finish stamps and odometer are written both to this
                                    // activity's vehicle and to the application's current vehicle
                                    // before montarVeiculo stores the vehicle.
                                    veiculo.setFinDate(com.sap.cloud.mobile.odata.LocalDateTime.now());
                                    veiculo.setFinTime(com.sap.cloud.mobile.odata.LocalTime.now());
                                    veiculo.setHodoultmed(hodometroAtual);
                                    configsAndModels.getVeiculo().setHodoultmed(hodometroAtual);
                                    // The finish time is parsed from the end-time field text, so
                                    // the time format there must be accepted by LocalTime.parse.
                                    configsAndModels.getVeiculo().setFinDate(com.sap.cloud.mobile.odata.LocalDateTime.now());
                                    configsAndModels.getVeiculo().setFinTime(com.sap.cloud.mobile.odata.LocalTime.parse(editTextHrFim.getText().toString()));

                                    // Salva altero no model do veiculo selecioando.
                                    configsAndModels.montarVeiculo(veiculo);

                                    //Instancia lista veiculo e adiciona novo
                                    configsAndModels.getListaVeiculosMovimentados().add(new VeiculoHodomCapturadoUiModel().mapFrom(veiculo.mapTo(veiculo)));

                                    //fecha dialog
                                    dialogSalvarModificacoes.dismiss();
                                    // The three application calls run in this order before
                                    // navigating. If any throws, the error is only logged and the
                                    // screen stays on this activity with the dialog already
                                    // dismissed.
                                    try {
                                        configsAndModels.verificaPneusMovimentados();
                                        configsAndModels.verificaListaEstoque();
                                        configsAndModels.applYchanges();
                                        Intent intent = new Intent(getApplicationContext(), SelecaoVeiculoActivity.class);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                ArrayList<com.calvotra.sap.proxys.MapaPneus> mapaPneusUiModels = new ArrayList<>();
                                for (MapaPneusUiModel mapa:
                                        mapaPneus) {
                                    mapaPneusUiModels.add(mapa.mapTo(mapa));
                                }


                            }
                        } else {
                            Toasty.custom(getApplicationContext(), getString(R.string.favor_preencher_todos_campos), R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                        }
                    } else {
                        Toasty.error(getApplicationContext(),R.string.veic_ativo_sem_pneu_toast,Toast.LENGTH_SHORT,true).show();
                    }
            }
        });

        // The dialog's log list shows the movement log together with the gauging and calibration
        // lists.
        RecyclerView recyclerViewLogMod = dialogSalvarModificacoes.findViewById(R.id.recyclerViewLogMod);

        montarRecyclerViewLog(recyclerViewLogMod);

        // The no-data text replaces the list when the log adapter has no items.
        if (recyclerViewLogMod.getAdapter().getItemCount() == 0) {
            textViewLogModNoData.setVisibility(View.VISIBLE);
        } else {
            textViewLogModNoData.setVisibility(View.GONE);
        }

        // Not cancelable; only the cancel and save buttons close it.
        dialogSalvarModificacoes.setCancelable(false);
        dialogSalvarModificacoes.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogSalvarModificacoes.show();
    }

    /**
     * For an active vehicle, returns false at the first axle whose existing slot (non-empty LDE,
     * LDI, LEE or LEI value) has an empty tyre position; fully mounted active vehicles and every
     * inactive vehicle return true. Example: an axle with LDE set and an empty LdePos fails.
     */
    private boolean checkEquipAtivo() {

        boolean encontrouPneu = true;

        if (veiculo.getFlinativo() == false) {
            for (MapaPneusUiModel mapa:
                    mapaPneus) {
                if (!mapa.getLde().equals("") && mapa.getLde() != null) {
                    if (mapa.getLdePos().equals("") || mapa.getLdePos() == null) {
                        encontrouPneu = false;
                        break;
                    }
                }
                if (!mapa.getLdi().equals("") && mapa.getLdi() != null) {
                    if (mapa.getLdiPos().equals("") || mapa.getLdiPos() == null) {
                        encontrouPneu = false;
                        break;
                    }
                }
                if(!mapa.getLee().equals("") && mapa.getLee() != null) {
                    if (mapa.getLeePos().equals("") || mapa.getLeePos() == null) {
                        encontrouPneu = false;
                        break;
                    }
                }
                if(!mapa.getLei().equals("") && mapa.getLei() != null) {
                    if (mapa.getLeiPos().equals("") || mapa.getLeiPos() == null) {
                        encontrouPneu = false;
                        break;
                    }
                }
            }
        }

        return encontrouPneu;
    }

    private void montarRecyclerViewLog(RecyclerView recyclerViewLogMod) {


        // The log adapter gets the current movement, gauging and calibration lists straight from
        // the application object.
        AdapterLogModificacao adapter = new AdapterLogModificacao(configsAndModels.getLogMovimentacoesPneus(), configsAndModels.getListaPneusAfericaoUiModel(), configsAndModels.getListaPneusCalibragemUiModel(), this);
        recyclerViewLogMod.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerViewLogMod.setHasFixedSize(true);
        recyclerViewLogMod.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerViewLogMod.setAdapter(adapter);

    }

    /**
     * Opens the vehicle order dialog: the spinner lists the order types allowed for the vehicle's
     * equipment types, and Add builds an OrderMaintenance for this vehicle and hands it to
     * ConfigsAndModels.
     */
    private void openDialogInfoVeic() {
        Dialog dialogInfoVeic = new Dialog(this);
        dialogInfoVeic.setContentView(R.layout.popup_info_veic_ordem);

        List<String> tipoOrdemList = new ArrayList<>();
        List<String> tipoEquips = new ArrayList<>();

        // Collects the value of the first configuration with id "PM_PNEU_EQTYP_IMPL" and then of
        // "PM_PNEU_EQTYP_VEIC" into tipoEquips, skipping the second when it equals the first.
        if (configsAndModels != null && configsAndModels.getListaConfiguration() != null) {
            Configuration configuration = configsAndModels.getListaConfiguration().stream()
                    .filter(x -> "PM_PNEU_EQTYP_IMPL".equals(x.getId()))
                    .findFirst()
                    .orElse(null);
            if (configuration != null && !tipoEquips.contains(configuration.getValue().toString()))
                tipoEquips.add(configuration.getValue().toString());
        }
        if (configsAndModels != null && configsAndModels.getListaConfiguration() != null) {
            Configuration configuration = configsAndModels.getListaConfiguration().stream()
                    .filter(x -> "PM_PNEU_EQTYP_VEIC".equals(x.getId()))
                    .findFirst()
                    .orElse(null);
            if (configuration != null && !tipoEquips.contains(configuration.getValue().toString()))
                tipoEquips.add(configuration.getValue().toString());
        }

        // busca a lista de tipo de ordens cadastradas localmente no app
        for (com.calvotra.sap.proxys.OrderType tipoOrdem : configsAndModels.getListaOrderType()) {
            for (String tipoEquip : tipoEquips) {
                if (tipoEquip.contains(tipoOrdem.getEqtyp())) {
                    tipoOrdemList.add(tipoOrdem.getAuart() + " - " + tipoOrdem.getTxt());
                }
            }
        }
        // The prompt entry is inserted at position 0, which is why the Add buttons reject position
        // 0.
        tipoOrdemList.add(0, "Selecione");

        Spinner spinnerTipoOrdem = (Spinner) dialogInfoVeic.findViewById(R.id.spinnerTipoOrdem);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, tipoOrdemList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipoOrdem.setAdapter(adapter);
        // setSelection with animation on position 0 selects the prompt entry before the item
        // listener is attached.
        spinnerTipoOrdem.setSelection(0, true);
        // Objetos do layout.
        TextView textViewNumEquip = (TextView) dialogInfoVeic.findViewById(R.id.textViewNumEquip);
        TextView textViewNrInventario = (TextView) dialogInfoVeic.findViewById(R.id.textViewNrInventario);
        TextView textViewEixos = (TextView) dialogInfoVeic.findViewById(R.id.textViewEixos);
        TextView textViewEstepes = (TextView) dialogInfoVeic.findViewById(R.id.textViewEstepes);

        EditText edtObs = (EditText) dialogInfoVeic.findViewById(R.id.edtObs);
        Button buttonCancelar = (Button) dialogInfoVeic.findViewById(R.id.buttonCancelar);
        Button buttonAdicionar = (Button) dialogInfoVeic.findViewById(R.id.buttonAdicionar);
        textViewNumEquip.setText(veiculo.getEqunr());
        textViewNrInventario.setText(veiculo.getInvnr());
        textViewEixos.setText(veiculo.getNumAxle());
        textViewEstepes.setText(veiculo.getQtdeEstepe());

        spinnerTipoOrdem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Keeps only the code before " - "; for the prompt entry, which has no separator,
                // the whole text is kept.
                selectedOrderType = tipoOrdemList.get(position);
                String[] aux = selectedOrderType.split(" - ");
                selectedOrderType = aux[0];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        buttonCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogInfoVeic.dismiss();
            }
        });

        buttonAdicionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add needs a chosen order type, a non-empty note and a spinner position other
                // than the prompt; otherwise a fill-all-fields toast is shown and the dialog stays
                // open.
                if (selectedOrderType != null && !edtObs.getText().toString().isEmpty() && spinnerTipoOrdem.getSelectedItemPosition() != 0) {

                    OrderMaintenance ordem = new OrderMaintenance();

                    ordem.setAuart(selectedOrderType);
                    ordem.setEqunr(veiculo.getEqunr());
                    ordem.setObs(edtObs.getText().toString());
                    // The order's date and time fields are both taken from the current moment.
                    ordem.setAusvn(LocalDateTime.now());
                    ordem.setAuztv(LocalDateTime.now().getTime());

                    // The dialog closes only after the order has been handed to ConfigsAndModels.
                    configsAndModels.salvarOrdemManutenção(ordem);

                    dialogInfoVeic.dismiss();

                } else {
                    Toasty.custom(view.getContext(), getString(R.string.favor_preencher_todos_campos), R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                }

            }
        });
        dialogInfoVeic.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogInfoVeic.show();
    }

    /**
     * Same flow as the vehicle order dialog, for one tyre: order types come from the single
     * configuration "PM_PNEU_EQTYP_PNEU", the order is raised on the tyre's equnr, and the note
     * gets extra text naming the tyre and the vehicle it was on.
     */
    private void openDialogOrdemManutençãoPneu(PneusVeiculoUiModel pneu) {
        Dialog dialogInfoVeic = new Dialog(this);
        dialogInfoVeic.setContentView(R.layout.popup_pneu_ordem);

        List<String> tipoOrdemList = new ArrayList<>();
        List<String> tipoEquip = new ArrayList<>();


        if (configsAndModels != null && configsAndModels.getListaConfiguration() != null) {
            Configuration configuration = configsAndModels.getListaConfiguration().stream()
                    .filter(x -> "PM_PNEU_EQTYP_PNEU".equals(x.getId()))
                    .findFirst()
                    .orElse(null);
            if (configuration != null)
                tipoEquip.add(configuration.getValue().toString());
        }

        // busca a lista de tipo de ordens cadastradas localmente no app
        for (com.calvotra.sap.proxys.OrderType tipoOrdem : configsAndModels.getListaOrderType()) {
            for (String tipoEquipFor : tipoEquip) {
                if (tipoEquipFor.contains(tipoOrdem.getEqtyp())) {
                    tipoOrdemList.add(tipoOrdem.getAuart() + " - " + tipoOrdem.getTxt());
                }
            }
        }
        tipoOrdemList.add(0, "Selecione");

        Spinner spinnerTipoOrdem = (Spinner) dialogInfoVeic.findViewById(R.id.spinnerTipoOrdem);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, tipoOrdemList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerTipoOrdem.setAdapter(adapter);
        spinnerTipoOrdem.setSelection(0, true);
        // Objetos do layout.
        TextView textViewNumEquip = (TextView) dialogInfoVeic.findViewById(R.id.textViewNumEquip);
        TextView textViewNrInventario = (TextView) dialogInfoVeic.findViewById(R.id.textViewNrInventario);
        EditText edtObs = (EditText) dialogInfoVeic.findViewById(R.id.edtObs);
        Button buttonCancelar = (Button) dialogInfoVeic.findViewById(R.id.buttonCancelar);
        Button buttonAdicionar = (Button) dialogInfoVeic.findViewById(R.id.buttonAdicionar);

        textViewNumEquip.setText(pneu.getEqunr());
        textViewNrInventario.setText(pneu.getInvnr());

        spinnerTipoOrdem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                selectedOrderType = tipoOrdemList.get(position);
                String[] aux = selectedOrderType.split(" - ");
                selectedOrderType = aux[0];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        buttonCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogInfoVeic.dismiss();
            }
        });

        buttonAdicionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedOrderType != null && !edtObs.getText().toString().isEmpty() && spinnerTipoOrdem.getSelectedItemPosition() != 0) {

                    OrderMaintenance ordem = new OrderMaintenance();

                    ordem.setAuart(selectedOrderType);
                    ordem.setEqunr(pneu.getEqunr());
                    String obs = edtObs.getText().toString();
                    // The typed note is followed by a dashed separator line and then the tyre's
                    // equnr and this vehicle's equnr, so the order keeps the context of where the
                    // tyre was.
                    obs += "\n --------------------------------------- \n Pneu: " + pneu.getEqunr() + " Estava no veículo: " + veiculo.getEqunr();
                    ordem.setObs(obs);
                    ordem.setAusvn(LocalDateTime.now());
                    ordem.setAuztv(LocalDateTime.now().getTime());

                    // This dialog closes after saving while the tyre info dialog that opened it
                    // stays open.
                    configsAndModels.salvarOrdemManutenção(ordem);

                    dialogInfoVeic.dismiss();

                } else {
                    Toasty.custom(view.getContext(), getString(R.string.favor_preencher_todos_campos), R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                }

            }
        });

        dialogInfoVeic.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogInfoVeic.show();
    }

    /**
     * Fills the info dialog from the chassis tyre whose equnr matches nrFogo; lado "D" selects the
     * directional label and image and any other value the traction ones. Empty text fields are
     * shown as "N/A".
     */
    private void openDialogInfoPneu(String nrFogo, String lado) {
        Dialog dialogInfoPneu = new Dialog(this);
        dialogInfoPneu.setContentView(R.layout.dialog_info_pneu);

        TextView textViewNumPneu = dialogInfoPneu.findViewById(R.id.textViewNumPneu);
        TextView textViewNumFogo = dialogInfoPneu.findViewById(R.id.textViewNumFogo);
        TextView textViewDimensao = dialogInfoPneu.findViewById(R.id.textViewDimensao);
        TextView textViewNomeFab = dialogInfoPneu.findViewById(R.id.textViewNomeFab);
        TextView textViewDescTrecap = dialogInfoPneu.findViewById(R.id.textViewDescTrecap);
        TextView textViewDot = dialogInfoPneu.findViewById(R.id.textViewDot);
        TextView textViewDesenhoPneu = dialogInfoPneu.findViewById(R.id.textViewDesenhoPneu);
        TextView textViewDescEstrutura = dialogInfoPneu.findViewById(R.id.textViewDescEstrutura);
        ImageView imageViewPneu = dialogInfoPneu.findViewById(R.id.imageViewPneu);
        Button buttonDialogManutencaoPneu = dialogInfoPneu.findViewById(R.id.buttonDialogManutencaoPneu);

        for (PneusVeiculoUiModel pneu :
                pneusVeiculo) {
            if (pneu.getEqunr() == nrFogo) {
                textViewNumPneu.setText(pneu.getEqunr());
                textViewNumFogo.setText(pneu.getInvnr());
                textViewDimensao.setText(pneu.getDescDimensao().equals("") ? "N/A" : pneu.getDescDimensao());
                textViewNomeFab.setText(pneu.getHerst().equals("") ? "N/A" : pneu.getHerst());
                textViewDescTrecap.setText(pneu.getDescTrecap().equals("") ? "N/A" : pneu.getDescTrecap());

                // A DOT that is empty or "0000" is shown as "N/A"; any other DOT is shown as
                // stored.
                String dot = "N/A";
                if (!pneu.getDot().equals("")) {
                    if (!pneu.getDot().equals("0000")) {
                        dot = pneu.getDot();
                    } else {
                        dot = "N/A";
                    }
                } else {
                    dot = "N/A";
                }

                textViewDot.setText(dot);
                textViewDescEstrutura.setText(pneu.getDescEstrutura().equals("") ? "N/A" : pneu.getDescEstrutura());
                textViewDesenhoPneu.setText(lado.equals("D") ? "Direcional" : "Tracionado");
                if (lado.equals("D")) {
                    imageViewPneu.setImageResource(R.drawable.pneu_direcional);
                } else {
                    imageViewPneu.setImageResource(R.drawable.pneu_tracionado);
                }
            }
        }

        dialogInfoPneu.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogInfoPneu.show();

        // The maintenance button opens the tyre order dialog for the matching chassis tyre on top
        // of this dialog.
        buttonDialogManutencaoPneu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (PneusVeiculoUiModel pneu :
                        pneusVeiculo
                ) {
                    if (pneu.getEqunr() == nrFogo) {

                        openDialogOrdemManutençãoPneu(pneu);
                    }
                }
            }
        });
    }

    /**
     * Same fields as openDialogInfoPneu but taken directly from the given stock tyre, with the
     * maintenance button hidden.
     */
    private void openDialogInfoPneuEstoque(PneusEstoqueReformaSucataRecapagemUiModel pneu,String lado) {
        Dialog dialogInfoPneuEstoque = new Dialog(this);
        dialogInfoPneuEstoque.setContentView(R.layout.dialog_info_pneu);

        TextView textViewNumPneu = dialogInfoPneuEstoque.findViewById(R.id.textViewNumPneu);
        TextView textViewNumFogo = dialogInfoPneuEstoque.findViewById(R.id.textViewNumFogo);
        TextView textViewDimensao = dialogInfoPneuEstoque.findViewById(R.id.textViewDimensao);
        TextView textViewNomeFab = dialogInfoPneuEstoque.findViewById(R.id.textViewNomeFab);
        TextView textViewDescTrecap = dialogInfoPneuEstoque.findViewById(R.id.textViewDescTrecap);
        TextView textViewDot = dialogInfoPneuEstoque.findViewById(R.id.textViewDot);
        TextView textViewDesenhoPneu = dialogInfoPneuEstoque.findViewById(R.id.textViewDesenhoPneu);
        TextView textViewDescEstrutura = dialogInfoPneuEstoque.findViewById(R.id.textViewDescEstrutura);
        ImageView imageViewPneu = dialogInfoPneuEstoque.findViewById(R.id.imageViewPneu);

                textViewNumPneu.setText(pneu.getEqunr());
                textViewNumFogo.setText(pneu.getInvnr());
                textViewDimensao.setText(pneu.getDescDimensao().equals("") ? "N/A" : pneu.getDescDimensao());
                textViewNomeFab.setText(pneu.getHerst().equals("") ? "N/A": pneu.getHerst());
                textViewDescTrecap.setText(pneu.getDescTrecap().equals("") ? "N/A" : pneu.getDescTrecap());

                // A DOT that is empty or "0000" is shown as "N/A".
                String dot = "N/A";
                if (!pneu.getDot().equals("")) {
                    if (!pneu.getDot().equals("0000")) {
                        dot = pneu.getDot();
                    } else {
                        dot = "N/A";
                    }
                } else {
                    dot = "N/A";
                }

                textViewDot.setText(dot);
                textViewDescEstrutura.setText(pneu.getDescEstrutura().equals("") ? "N/A" : pneu.getDescEstrutura());
                textViewDesenhoPneu.setText(lado.equals("D") ? "Direcional" : "Tracionado");
                if (lado.equals("D")) {
                    imageViewPneu.setImageResource(R.drawable.pneu_direcional);
                } else {
                    imageViewPneu.setImageResource(R.drawable.pneu_tracionado);
                }

        Button bt = dialogInfoPneuEstoque.findViewById(R.id.buttonDialogManutencaoPneu);
        // The stock version offers no order button, so it is removed from the layout.
        bt.setVisibility(View.GONE);

        dialogInfoPneuEstoque.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogInfoPneuEstoque.show();
    }


    /**
     * Opens the gauging dialog for tyre image v. Its tag gives [drawing code, equnr, "Chassi" or
     * "Estepe"] and its parent tells a spare from a chassis slot. The method fills previous and
     * new readings, wires Add to validation and saving, and sets up probe or manual entry from
     * deviceIsConnected and the configuration; the widgets are stored in fields for mReceiver.
     */
    private void openDialogInfoAfericaoPneu(View v) {
        Log.d("MEUDEBUG", "OPEN 1357");
        Dialog dialogInfoAfericaoPneu = new Dialog(this);
        dialogInfoAfericaoPneu.setContentView(R.layout.popup_info_afericao_pneu);
        android.content.res.Configuration configuration = getResources().getConfiguration();
        // The tag comes from montarChassi or montarEstepe; v's parent must be a LinearLayout, as
        // the chassis slots and the spare container are.
        String[] tagsPosicaoNrfogo = (String[]) v.getTag();
        LinearLayout parentContainer = (LinearLayout) v.getParent();
        // On screens whose smallest width is at least 600 dp the tyre details are filled into this
        // dialog itself.
        if(configuration.smallestScreenWidthDp >= 600) {
            TextView textViewNumPneu = dialogInfoAfericaoPneu.findViewById(R.id.textViewNumPneu);
            TextView textViewNumFogo = dialogInfoAfericaoPneu.findViewById(R.id.textViewNumFogo);
            TextView textViewDimensao = dialogInfoAfericaoPneu.findViewById(R.id.textViewDimensao);
            TextView textViewNomeFab = dialogInfoAfericaoPneu.findViewById(R.id.textViewNomeFab);
            TextView textViewDescTrecap = dialogInfoAfericaoPneu.findViewById(R.id.textViewDescTrecap);
            TextView textViewDot = dialogInfoAfericaoPneu.findViewById(R.id.textViewDot);
            TextView textViewDesenhoPneu = dialogInfoAfericaoPneu.findViewById(R.id.textViewDesenhoPneu);
            TextView textViewDescEstrutura = dialogInfoAfericaoPneu.findViewById(R.id.textViewDescEstrutura);
            ImageView imageViewPneu = dialogInfoAfericaoPneu.findViewById(R.id.imageViewPneu);

            // Taps inside the spare container read from pneusEstepe, any other parent from
            // pneusVeiculo; getIndexObject must find the equnr, because its result is passed
            // straight to get.
            if(parentContainer.getId() == R.id.linearLayoutEstepe) {
                PneusEstepesMobUiModel pneuEstepe = pneusEstepe.get(getIndexObject(tagsPosicaoNrfogo[1], tagsPosicaoNrfogo[2]));

                textViewNumPneu.setText(pneuEstepe.getEqunr());
                textViewNumFogo.setText(pneuEstepe.getInvnr());
                textViewDimensao.setText(pneuEstepe.getDescDimensao().equals("") ? "N/A" : pneuEstepe.getDescDimensao());
                textViewNomeFab.setText(pneuEstepe.getHerst().equals("") ? "N/A" : pneuEstepe.getHerst());
                textViewDescTrecap.setText(pneuEstepe.getDescTrecap().equals("") ? "N/A" : pneuEstepe.getDescTrecap());
                String dot = "N/A";
                if (!pneuEstepe.getDot().equals("")) {
                    if (!pneuEstepe.getDot().equals("0000")) {
                        dot = pneuEstepe.getDot();
                    } else {
                        dot = "N/A";
                    }
                } else {
                    dot = "N/A";
                }
                textViewDot.setText(dot);
                textViewDescEstrutura.setText(pneuEstepe.getDescEstrutura().equals("") ? "N/A" : pneuEstepe.getDescEstrutura());
                textViewDesenhoPneu.setText(tagsPosicaoNrfogo[0].equals("D") ? getString(R.string.direcional_drop) : getString(R.string.tracionado_drop));
                if (tagsPosicaoNrfogo[0].equals("D")) {
                    imageViewPneu.setImageResource(R.drawable.pneu_direcional);
                } else {
                    imageViewPneu.setImageResource(R.drawable.pneu_tracionado);
                }
            } else {
                PneusVeiculoUiModel pneu = pneusVeiculo.get(getIndexObject(tagsPosicaoNrfogo[1], tagsPosicaoNrfogo[2]));

                textViewNumPneu.setText(pneu.getEqunr());
                textViewNumFogo.setText(pneu.getInvnr());
                textViewDimensao.setText(pneu.getDescDimensao().equals("") ? "N/A" : pneu.getDescDimensao());
                textViewNomeFab.setText(pneu.getHerst().equals("") ? "N/A" : pneu.getHerst());
                textViewDescTrecap.setText(pneu.getDescTrecap().equals("") ? "N/A" : pneu.getDescTrecap());
                String dot = "N/A";
                if (!pneu.getDot().equals("")) {
                    if (!pneu.getDot().equals("0000")) {
                        dot = pneu.getDot();
                    } else {
                        dot = "N/A";
                    }
                } else {
                    dot = "N/A";
                }
                textViewDot.setText(dot);
                textViewDescEstrutura.setText(pneu.getDescEstrutura().equals("") ? "N/A" : pneu.getDescEstrutura());
                textViewDesenhoPneu.setText(tagsPosicaoNrfogo[0].equals("D") ? getString(R.string.direcional_drop) : getString(R.string.tracionado_drop));
                if (tagsPosicaoNrfogo[0].equals("D")) {
                    imageViewPneu.setImageResource(R.drawable.pneu_direcional);
                } else {
                    imageViewPneu.setImageResource(R.drawable.pneu_tracionado);
                }
            }
        } else {
            // Telas com largura mínima abaixo de 600dp mostram os dados do pneu em outro diálogo.
            ImageButton  btnInfoPneu = dialogInfoAfericaoPneu.findViewById(R.id.btn_info_pneu);
            // On small screens the lookup uses the spare list for spares and the chassis list otherwise.
            String equnrPneu = parentContainer.getId() == R.id.linearLayoutEstepe
                    ? pneusEstepe.get(getIndexObject(tagsPosicaoNrfogo[1], tagsPosicaoNrfogo[2])).getEqunr()
                    : pneusVeiculo.get(getIndexObject(tagsPosicaoNrfogo[1], tagsPosicaoNrfogo[2])).getEqunr();
            btnInfoPneu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] tagsPosicaoDesenho = (String[]) v.getTag();
                    String presenca = tagsPosicaoDesenho[0];
                    openDialogInfoPneu(equnrPneu, presenca);
                }
            });
        }

        dialogInfoAfericaoPneu.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogInfoAfericaoPneu.show();

        if (buttonSalvarModificacoes != null) {
            buttonSalvarModificacoes.setFocusable(true);
            buttonSalvarModificacoes.setFocusableInTouchMode(true);
            buttonSalvarModificacoes.requestFocus();
        }
        // Objetos do layout.
        Button buttonCancelar = dialogInfoAfericaoPneu.findViewById(R.id.buttonCancelar);
        Button buttonAdicionar = dialogInfoAfericaoPneu.findViewById(R.id.buttonAdicionar);
        ImageView imageViewDesenhoPneu = dialogInfoAfericaoPneu.findViewById(R.id.imageViewDesenhoPneu);
        Button buttonProbeAferi = dialogInfoAfericaoPneu.findViewById(R.id.buttonProbeAferi);
        // Each opening overwrites these fields, so mReceiver always writes into the most recently
        // opened gauging dialog.
        this.progressBarCalibragem = dialogInfoAfericaoPneu.findViewById(R.id.progressBarCalibragem);
        this.progressBarAferiSulco01 = dialogInfoAfericaoPneu.findViewById(R.id.progressBarAferiSulco01);
        this.progressBarAferiSulco02 = dialogInfoAfericaoPneu.findViewById(R.id.progressBarAferiSulco02);
        this.progressBarAferiSulco03 = dialogInfoAfericaoPneu.findViewById(R.id.progressBarAferiSulco03);
        this.progressBarAferiSulco04 = dialogInfoAfericaoPneu.findViewById(R.id.progressBarAferiSulco04);
        this.progressBarAferiSulco05 = dialogInfoAfericaoPneu.findViewById(R.id.progressBarAferiSulco05);
        TextView textViewNumEquip = dialogInfoAfericaoPneu.findViewById(R.id.textViewNumEquip);
        TextView textViewNumFogo = dialogInfoAfericaoPneu.findViewById(R.id.textViewNumFogo);
        TextView textViewUsuario = dialogInfoAfericaoPneu.findViewById(R.id.textViewUsuario);
        TextView textViewUltAferiDataHora = dialogInfoAfericaoPneu.findViewById(R.id.textViewUltAferiDataHora);
        TextView textViewUltAferiCalibragem = dialogInfoAfericaoPneu.findViewById(R.id.textViewUltAferiCalibragem);
        TextView textViewUltAferiSulco01 = dialogInfoAfericaoPneu.findViewById(R.id.textViewUltAferiSulco01);
        TextView textViewUltAferiSulco02 = dialogInfoAfericaoPneu.findViewById(R.id.textViewUltAferiSulco02);
        TextView textViewUltAferiSulco03 = dialogInfoAfericaoPneu.findViewById(R.id.textViewUltAferiSulco03);
        TextView textViewUltAferiSulco04 = dialogInfoAfericaoPneu.findViewById(R.id.textViewUltAferiSulco04);
        TextView textViewUltAferiSulco05 = dialogInfoAfericaoPneu.findViewById(R.id.textViewUltAferiSulco05);
        TextView textViewNovaAferiDataHora = dialogInfoAfericaoPneu.findViewById(R.id.textViewNovaAferiDataHora);
        TextView textViewMovimentarPara = dialogInfoAfericaoPneu.findViewById(R.id.textViewMovimentarPara);
        Spinner spinnerNovaAferiStatus = dialogInfoAfericaoPneu.findViewById(R.id.spinnerNovaAferiStatus);
        this.editTextNovaAferiCalibragem = dialogInfoAfericaoPneu.findViewById(R.id.editTextNovaAferiCalibragem);
        this.editTextNovaAferiSulco01 = dialogInfoAfericaoPneu.findViewById(R.id.editTextNovaAferiSulco01);
        this.editTextNovaAferiSulco02 = dialogInfoAfericaoPneu.findViewById(R.id.editTextNovaAferiSulco02);
        this.editTextNovaAferiSulco03 = dialogInfoAfericaoPneu.findViewById(R.id.editTextNovaAferiSulco03);
        this.editTextNovaAferiSulco04 = dialogInfoAfericaoPneu.findViewById(R.id.editTextNovaAferiSulco04);
        this.editTextNovaAferiSulco05 = dialogInfoAfericaoPneu.findViewById(R.id.editTextNovaAferiSulco05);


        String[] tagsPosicoes = (String[]) v.getTag();
        PneusAfericaoUiModel afericaoBanco = null;
        // Existing gauging and calibration records for this equnr decide whether the new fields
        // are prefilled: with a record the tyre model's new values are shown, without one the
        // field starts blank.
        Integer indexAfericaoBanco = getIndexObject(tagsPosicoes[1], "Afericao");
        if (indexAfericaoBanco != null) {
            afericaoBanco = pneusAfericoes.get(indexAfericaoBanco);
        }
        PneusCalibragemUiModel calibragemBanco = null;
        Integer indexCalibragem = getIndexObject(tagsPosicoes[1], "Calibragem");
        if (indexCalibragem != null) {
            calibragemBanco = pneusCalibragem.get(indexCalibragem);
        }

        // Reset before the switch so a tag matching neither case leaves the count at 0.
        sulcosPneu = 0;

        // Both the Portuguese and English container names are accepted; a value matching neither
        // leaves the previous-reading fields as the layout defines them.
        switch (tagsPosicoes[2]) {
            case "Chassi":
            case "Chassis":
                // The groove count set here drives which fields and progress bars are enabled
                // below, checkFields(View) and mReceiver.
                PneusVeiculoUiModel pneuBanco = pneusVeiculo.get(getIndexObject(tagsPosicoes[1], tagsPosicoes[2]));
                sulcosPneu = pneuBanco.getSulcos();

                if (tagsPosicoes[0].equals("D")) {
                    imageViewDesenhoPneu.setImageResource(R.drawable.pneu_direcional);
                } else {
                    imageViewDesenhoPneu.setImageResource(R.drawable.pneu_tracionado);
                }

                textViewNumEquip.setText(pneuBanco.getEqunr());
                textViewNumFogo.setText(pneuBanco.getInvnr());
                // The new-reading date and time is the current moment formatted with the
                // data_format string resource; onPreencherLog later splits this text on " - ".
                SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.data_format));
                String data = dateFormat.format(Calendar.getInstance().getTime());
                textViewNovaAferiDataHora.setText(data);

                // Dates shorter than 10 characters are shown blank. The spare branch below does
                // the same.
                if(pneuBanco.getOldDate().length() >= 10) {
                    // Characters 8 to 9 of the stored date give the day, 5 to 6 the month and 0 to
                    // 3 the year, shown as day/month/year followed by the stored time.
                    String dataAntiga = pneuBanco.getOldDate().substring(8, 10) + "/" +
                            pneuBanco.getOldDate().substring(5, 7) + "/" +
                            pneuBanco.getOldDate().substring(0, 4);
                    textViewUltAferiDataHora.setText(dataAntiga + " - " + pneuBanco.getOldTime());
                } else {
                    textViewUltAferiDataHora.setText("");
                }
                textViewUltAferiCalibragem.setText(pneuBanco.getOldCalibragem().toString());
                textViewUltAferiSulco01.setText(pneuBanco.getOldSulco01().toString());
                textViewUltAferiSulco02.setText(pneuBanco.getOldSulco02().toString());
                textViewUltAferiSulco03.setText(pneuBanco.getOldSulco03().toString());
                textViewUltAferiSulco04.setText(pneuBanco.getOldSulco04().toString());
                textViewUltAferiSulco05.setText(pneuBanco.getOldSulco05().toString());
                textViewUsuario.setText(configsAndModels.getUsuario());
                // Calibration prefill depends on the calibration record and groove prefills on the
                // gauging record; the values themselves come from the tyre model's new fields.
                editTextNovaAferiCalibragem.setText(calibragemBanco == null ? "" : pneuBanco.getNewCalibragem().toString());
                editTextNovaAferiSulco01.setText(afericaoBanco == null ? "" : pneuBanco.getNewSulco01().toString());
                editTextNovaAferiSulco02.setText(afericaoBanco == null ? "" : pneuBanco.getNewSulco02().toString());
                editTextNovaAferiSulco03.setText(afericaoBanco == null ? "" : pneuBanco.getNewSulco03().toString());
                editTextNovaAferiSulco04.setText(afericaoBanco == null ? "" : pneuBanco.getNewSulco04().toString());
                editTextNovaAferiSulco05.setText(afericaoBanco == null ? "" : pneuBanco.getNewSulco05().toString());
                break;
            case "Estepe":
            case "Steppe":

                // Spare branch: same filling as the chassis branch but from pneusEstepe.
                PneusEstepesMobUiModel pneuEstepeBanco = pneusEstepe.get(getIndexObject(tagsPosicoes[1], tagsPosicoes[2]));
                sulcosPneu = pneuEstepeBanco.getSulcos();

                if (tagsPosicoes[0].equals("D")) {
                    imageViewDesenhoPneu.setImageResource(R.drawable.pneu_direcional);
                } else {
                    imageViewDesenhoPneu.setImageResource(R.drawable.pneu_tracionado);
                }

                textViewNumEquip.setText(pneuEstepeBanco.getEqunr());
                textViewNumFogo.setText(pneuEstepeBanco.getInvnr());
                if(pneuEstepeBanco.getOldDate().length() >= 10) {
                    String dataPneuEstepeRaw = pneuEstepeBanco.getOldDate().substring(8, 10) + "/" +
                            pneuEstepeBanco.getOldDate().substring(5, 7) + "/" +
                            pneuEstepeBanco.getOldDate().substring(0, 4);
                    textViewUltAferiDataHora.setText(dataPneuEstepeRaw + " - " + pneuEstepeBanco.getOldTime());
                } else {
                    textViewUltAferiDataHora.setText("");
                }
                textViewUltAferiCalibragem.setText(pneuEstepeBanco.getOldCalibragem().toString());
                textViewUltAferiSulco01.setText(pneuEstepeBanco.getOldSulco01().toString());
                textViewUltAferiSulco02.setText(pneuEstepeBanco.getOldSulco02().toString());
                textViewUltAferiSulco03.setText(pneuEstepeBanco.getOldSulco03().toString());
                textViewUltAferiSulco04.setText(pneuEstepeBanco.getOldSulco04().toString());
                textViewUltAferiSulco05.setText(pneuEstepeBanco.getOldSulco05().toString());
                textViewUsuario.setText(configsAndModels.getUsuario());
                editTextNovaAferiCalibragem.setText(calibragemBanco == null ? "" : pneuEstepeBanco.getNewCalibragem().toString());
                editTextNovaAferiSulco01.setText(afericaoBanco == null ? "" : pneuEstepeBanco.getNewSulco01().toString());
                editTextNovaAferiSulco02.setText(afericaoBanco == null ? "" : pneuEstepeBanco.getNewSulco02().toString());
                editTextNovaAferiSulco03.setText(afericaoBanco == null ? "" : pneuEstepeBanco.getNewSulco03().toString());
                editTextNovaAferiSulco04.setText(afericaoBanco == null ? "" : pneuEstepeBanco.getNewSulco04().toString());
                editTextNovaAferiSulco05.setText(afericaoBanco == null ? "" : pneuEstepeBanco.getNewSulco05().toString());
                break;

        }

        // Set again after the switch so the date and time also appear when the tag matched neither
        // case.
        SimpleDateFormat dateFormat = new SimpleDateFormat(getString(R.string.data_format));
        String data = dateFormat.format(Calendar.getInstance().getTime());
        textViewNovaAferiDataHora.setText(data);
        // The move-target text and status spinner are hidden; this dialog's save path reads
        // neither.
        textViewMovimentarPara.setVisibility(View.GONE);
        spinnerNovaAferiStatus.setVisibility(View.GONE);

        buttonCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogInfoAfericaoPneu.dismiss();
            }
        });

        // Validation runs in three steps: checkFields(View) for required grooves of at most 50,
        // calibration parsed as a Double of at most 999, then checkAfericoes for tolerance against
        // the previous reading. Example: calibration "1000" shows the 999 toast; "120" with
        // grooves within tolerance saves through onAfericaoAddOK.
        buttonAdicionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                if (checkFields(view1)) {
                    Double calibragemDouble = null;
                    try {
                        calibragemDouble = Double.parseDouble(editTextNovaAferiCalibragem.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A calibration that does not parse leaves calibragemDouble null, which takes
                    // the same toast path as a value above 999.
                    if (calibragemDouble != null && calibragemDouble <= 999) {
                        if (checkAfericoes(dialogInfoAfericaoPneu, view1, v)) {
                            onAfericaoAddOK(dialogInfoAfericaoPneu, view1, v, false);
                        }
                    } else {
                        Toasty.custom(view1.getContext(), "Calibragem deve ser menor ou igual a 999", R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                    }
                } else {
                    Toasty.custom(view1.getContext(), "Favor preencher todos os Campos Obrigatórios.", R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                }
            }
        });

        // With the probe connected the dialog opens armed: one progress bar per groove to read
        // (five for a count of 0 or 5), all six fields disabled, and slot 0 set so mReceiver
        // accepts readings.
        if (deviceIsConnected()) {
            switch (sulcosPneu) {
                case 0:
                case 5:
                    progressBarAferiSulco01.setVisibility(View.VISIBLE);
                    progressBarAferiSulco02.setVisibility(View.VISIBLE);
                    progressBarAferiSulco03.setVisibility(View.VISIBLE);
                    progressBarAferiSulco04.setVisibility(View.VISIBLE);
                    progressBarAferiSulco05.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    progressBarAferiSulco01.setVisibility(View.VISIBLE);
                    progressBarAferiSulco02.setVisibility(View.GONE);
                    progressBarAferiSulco03.setVisibility(View.GONE);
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
                case 3:
                    progressBarAferiSulco01.setVisibility(View.VISIBLE);
                    progressBarAferiSulco02.setVisibility(View.VISIBLE);
                    progressBarAferiSulco03.setVisibility(View.VISIBLE);
                    progressBarAferiSulco04.setVisibility(View.GONE);
                    progressBarAferiSulco05.setVisibility(View.GONE);
                    break;
                case 4:
                    progressBarAferiSulco01.setVisibility(View.VISIBLE);
                    progressBarAferiSulco02.setVisibility(View.VISIBLE);
                    progressBarAferiSulco03.setVisibility(View.VISIBLE);
                    progressBarAferiSulco04.setVisibility(View.VISIBLE);
                    progressBarAferiSulco05.setVisibility(View.GONE);
                    break;
            }
            editTextNovaAferiCalibragem.setEnabled(false);
            editTextNovaAferiSulco01.setEnabled(false);
            editTextNovaAferiSulco02.setEnabled(false);
            editTextNovaAferiSulco03.setEnabled(false);
            editTextNovaAferiSulco04.setEnabled(false);
            editTextNovaAferiSulco05.setEnabled(false);
            afericaoControl = new String[7];
            afericaoControl[0] = "AFERICAO";
        } else {
            // Without the probe a fresh array leaves the receiver unarmed and the groove fields
            // matching sulcosPneu are enabled for typing; a count outside 0 to 5 changes no field
            // here.
            afericaoControl = new String[7];
            switch (sulcosPneu) {
                case 1:
                    editTextNovaAferiSulco01.setEnabled(true);
                    editTextNovaAferiSulco02.setEnabled(false);
                    editTextNovaAferiSulco03.setEnabled(false);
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
                case 3:
                    editTextNovaAferiSulco01.setEnabled(true);
                    editTextNovaAferiSulco02.setEnabled(true);
                    editTextNovaAferiSulco03.setEnabled(true);
                    editTextNovaAferiSulco04.setEnabled(false);
                    editTextNovaAferiSulco05.setEnabled(false);
                    break;
                case 4:
                    editTextNovaAferiSulco01.setEnabled(true);
                    editTextNovaAferiSulco02.setEnabled(true);
                    editTextNovaAferiSulco03.setEnabled(true);
                    editTextNovaAferiSulco04.setEnabled(true);
                    editTextNovaAferiSulco05.setEnabled(false);
                    break;
                case 0:
                case 5:
                    editTextNovaAferiSulco01.setEnabled(true);
                    editTextNovaAferiSulco02.setEnabled(true);
                    editTextNovaAferiSulco03.setEnabled(true);
                    editTextNovaAferiSulco04.setEnabled(true);
                    editTextNovaAferiSulco05.setEnabled(true);
                    break;
            }


        }
        // The probe button toggles the entry mode. When the dialog is armed or no probe is
        // connected it switches to manual entry if the configuration allows it; when a probe is
        // connected and the dialog is unarmed it re-arms exactly as on opening.
        buttonProbeAferi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (afericaoControl[0] != null || !deviceIsConnected()) {
                    // Manual entry enables the groove fields and progress bars for the groove
                    // count plus the calibration field, then disarms the receiver with a fresh
                    // array.
                    if (configsAndModels.getConfigInputManual()) {
                        switch (sulcosPneu) {
                            case 0:
                            case 5:
                                editTextNovaAferiSulco01.setEnabled(true);
                                editTextNovaAferiSulco02.setEnabled(true);
                                editTextNovaAferiSulco03.setEnabled(true);
                                editTextNovaAferiSulco04.setEnabled(true);
                                editTextNovaAferiSulco05.setEnabled(true);
                                progressBarAferiSulco01.setVisibility(View.VISIBLE);
                                progressBarAferiSulco02.setVisibility(View.VISIBLE);
                                progressBarAferiSulco03.setVisibility(View.VISIBLE);
                                progressBarAferiSulco04.setVisibility(View.VISIBLE);
                                progressBarAferiSulco05.setVisibility(View.VISIBLE);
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
                        }
                        editTextNovaAferiCalibragem.setEnabled(true);
                        afericaoControl = new String[7];
                    } else {
                        editTextNovaAferiSulco01.setEnabled(false);
                        editTextNovaAferiSulco02.setEnabled(false);
                        editTextNovaAferiSulco03.setEnabled(false);
                        editTextNovaAferiSulco04.setEnabled(false);
                        editTextNovaAferiSulco05.setEnabled(false);
                        Toasty.custom(view.getContext(), "Aferição Manual Desabilitada", R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                    }
                } else {
                    // Re-arming shows the progress bars for the groove count, disables all six
                    // fields and marks slot 0 so the next probe messages are accepted.
                    switch (sulcosPneu) {
                        case 0:
                        case 5:
                            progressBarAferiSulco01.setVisibility(View.VISIBLE);
                            progressBarAferiSulco02.setVisibility(View.VISIBLE);
                            progressBarAferiSulco03.setVisibility(View.VISIBLE);
                            progressBarAferiSulco04.setVisibility(View.VISIBLE);
                            progressBarAferiSulco05.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            progressBarAferiSulco01.setVisibility(View.VISIBLE);
                            progressBarAferiSulco02.setVisibility(View.GONE);
                            progressBarAferiSulco03.setVisibility(View.GONE);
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
                        case 3:
                            progressBarAferiSulco01.setVisibility(View.VISIBLE);
                            progressBarAferiSulco02.setVisibility(View.VISIBLE);
                            progressBarAferiSulco03.setVisibility(View.VISIBLE);
                            progressBarAferiSulco04.setVisibility(View.GONE);
                            progressBarAferiSulco05.setVisibility(View.GONE);
                            break;
                        case 4:
                            progressBarAferiSulco01.setVisibility(View.VISIBLE);
                            progressBarAferiSulco02.setVisibility(View.VISIBLE);
                            progressBarAferiSulco03.setVisibility(View.VISIBLE);
                            progressBarAferiSulco04.setVisibility(View.VISIBLE);
                            progressBarAferiSulco05.setVisibility(View.GONE);
                            break;
                    }
                    editTextNovaAferiCalibragem.setEnabled(false);
                    editTextNovaAferiSulco01.setEnabled(false);
                    editTextNovaAferiSulco02.setEnabled(false);
                    editTextNovaAferiSulco03.setEnabled(false);
                    editTextNovaAferiSulco04.setEnabled(false);
                    editTextNovaAferiSulco05.setEnabled(false);
                    afericaoControl = new String[7];
                    afericaoControl[0] = "AFERICAO";
                }
            }
        });
        // Applied last, so a configuration without manual input keeps all six fields disabled
        // whatever the branches above enabled, until probe readings or a "bye" message let
        // mReceiver enable them.
        if (!configsAndModels.getConfigInputManual()) {
            editTextNovaAferiSulco01.setEnabled(false);
            editTextNovaAferiSulco02.setEnabled(false);
            editTextNovaAferiSulco03.setEnabled(false);
            editTextNovaAferiSulco04.setEnabled(false);
            editTextNovaAferiSulco05.setEnabled(false);
            editTextNovaAferiCalibragem.setEnabled(false);
        }
    }

    /**
     * Linear search returning the position of the first entry whose equnr equals the key in the
     * list chosen by objetoEquipamento: movement log, chassis, spare, gauging or calibration, each
     * accepted under a Portuguese or English name. Returns null when nothing matches or the name
     * is not listed. Example: chassis equnrs [A, B, C] and key B give 1. Callers that pass the
     * result straight to List.get need the entry to exist, since unboxing null throws.
     */
    private Integer getIndexObject(String equnr, String objetoEquipamento) {
        boolean encontrouLog = false;
        boolean encontrouEquip = false;
        int contLog = 0;
        int contEquip = 0;
        switch (objetoEquipamento) {
            case "LogMov":
                for (LogMovimentacoesPneus logMov :
                        logMovimentacoesPneus) {
                    if (logMov.getEqunr().equals(equnr)) {
                        encontrouLog = true;
                        break;
                    }
                    contLog++;
                }
                break;
            case "Chassi":
            case "Chassis":
                for (PneusVeiculoUiModel pneuUiModel :
                        pneusVeiculo
                ) {
                    if (pneuUiModel.getEqunr().equals(equnr)) {
                        encontrouEquip = true;
                        break;
                    }
                    contEquip++;
                }
                break;
            case "Estepe":
            case "Steppe":
                for (PneusEstepesMobUiModel model :
                        pneusEstepe
                ) {
                    if (model.getEqunr().equals(equnr)) {
                        encontrouEquip = true;
                        break;
                    }
                    contEquip++;
                }
                break;
            case "Afericao":
            case "Gauging":
                for (PneusAfericaoUiModel model :
                        pneusAfericoes
                ) {
                    if (model.getEqunr().equals(equnr)) {
                        encontrouEquip = true;
                        break;
                    }
                    contEquip++;
                }
                break;
            case "Calibragem":
            case "Calibration":
                for (PneusCalibragemUiModel model :
                        pneusCalibragem
                ) {
                    if (model.getEqunr().equals(equnr)) {
                        encontrouEquip = true;
                        break;
                    }
                    contEquip++;
                }
                break;
        }
        // Only one counter can have advanced to a match, because each call walks a single list;
        // the log counter is returned only for the "LogMov" name.
        if (encontrouEquip){
            return contEquip;
        } else if (encontrouLog){
            return contLog;
        } else {
            return null;
        }
    }

    /**
     * Shows a non-cancelable success message; its button finishes the activity, which returns to
     * whatever screen lies below it.
     */
    private void openPopUpSuccess(String msg) {
        Dialog dialogPopUpSucess = new Dialog(this);
        dialogPopUpSucess.setContentView(R.layout.popup_sucess_mov_veiculo);
        TextView textViewPopUpSucess = (TextView) dialogPopUpSucess.findViewById(R.id.textViewPopUpSucess);
        Button buttonPopUpSucess = (Button) dialogPopUpSucess.findViewById(R.id.buttonPopUpSucess);

        textViewPopUpSucess.setText(msg);
        dialogPopUpSucess.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPopUpSucess.setCancelable(false);
        dialogPopUpSucess.show();

        buttonPopUpSucess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Save-time check: the given field must have text, every gauging record must have the grooves
     * its tyre's groove count needs, and every calibration record must be set and not "0". The
     * count comes from the first tyre with the same invnr on the chassis, then spares, then stock;
     * a tyre found nowhere counts as 0, which needs two grooves like 2. Example: a 3-groove tyre
     * with sulco03 null makes the check fail.
     */
    private Boolean checkFields(EditText calibragem) {
        boolean result = false;
        if (!calibragem.getText().toString().equals("") && calibragem.getText() != null) {
            int cont = 0;
            for (PneusAfericaoUiModel pneu :
                    configsAndModels.getListaPneusAfericaoUiModel()) {
                int pneuSulco = 0;
                List<PneusVeiculoUiModel> filteredChassi = pneusVeiculo.stream().filter(p -> p.getInvnr().equals(addLeadingZero(pneu.getInvnr())))
                        .collect(Collectors.toList());
                if (filteredChassi.size() > 0) {
                    pneuSulco = filteredChassi.get(0).getSulcos();
                } else {
                    List<PneusEstepesMobUiModel> filteredEstepe =  pneusEstepe.stream().filter(p -> p.getInvnr().equals(addLeadingZero(pneu.getInvnr())))
                            .collect(Collectors.toList());
                    if (filteredEstepe.size() > 0) {
                        pneuSulco = filteredEstepe.get(0).getSulcos();
                    } else {
                        List<PneusEstoqueReformaSucataRecapagemUiModel> filteredEstoque = pneusEstoqueReformaSucataRecapagem.stream().filter(p -> p.getInvnr().equals(addLeadingZero(pneu.getInvnr())))
                                .collect(Collectors.toList());
                        if (filteredEstoque.size() > 0) {
                            pneuSulco = filteredEstoque.get(0).getSulcos();
                        }
                    }
                }

                // A groove count above 5 matches no case and adds nothing to the counter.
                switch (pneuSulco) {
                    case 1:
                        if (pneu.getSulco01() == null) {
                            cont++;
                        }
                        break;
                    case 0:
                    case 2:
                        if (!(pneu.getSulco01() != null && pneu.getSulco02() != null)) {
                            cont++;
                        }
                        break;
                    case 3:
                        if (pneu.getSulco01() != null && pneu.getSulco02() != null && pneu.getSulco03() != null) {

                        } else {
                            cont++;
                        }
                        break;
                    case 4:
                        if (pneu.getSulco01() != null && pneu.getSulco02() != null && pneu.getSulco03() != null && pneu.getSulco04() != null) {

                        } else {
                            cont++;
                        }
                        break;
                    case 5:
                        if (pneu.getSulco01() != null && pneu.getSulco02() != null && pneu.getSulco03() != null && pneu.getSulco04() != null && pneu.getSulco05() != null) {

                        } else {
                            cont++;
                        }
                        break;
                }
            }
            for (PneusCalibragemUiModel afericao :
                    configsAndModels.getListaPneusCalibragemUiModel()) {
                // A calibration whose text is "0" counts as missing; the loop stops at the first
                // missing one since a single miss already fails the check.
                if (!afericao.getCalibragem().toString().equals("0") && afericao.getCalibragem() != null) {

                } else {
                    cont++;
                    break;
                }
            }

            // Any incomplete record leaves the result false; with no records in either list the
            // check only needs the field text.
            if (cont == 0) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Gauging-dialog check. The view must sit directly inside the dialog's ConstraintLayout, which
     * is searched for the fields. A view with id buttonCapturarHodometroSalvar checks a tyre
     * registration form instead; any other view checks the gauging fields. Empty fields return
     * false without a toast; range and parse errors show their own toast.
     */
    private boolean checkFields(View view) {
        boolean resultado = true;
        ConstraintLayout dialogDefault = (ConstraintLayout) view.getParent();
        // The registration form needs DOT, three durability fields and groove text, and five
        // spinners whose selected item id is not 0, which for adapters whose ids are positions
        // means the first entry fails.
        if (view.getId() == R.id.buttonCapturarHodometroSalvar) {

            EditText editTextDOT = dialogDefault.findViewById(R.id.editTextDOT);
            EditText editTextDurabilidade1 = dialogDefault.findViewById(R.id.editTextDurabilidade1);
            EditText editTextDurabilidade2 = dialogDefault.findViewById(R.id.editTextDurabilidade2);
            EditText editTextDurabilidade3 = dialogDefault.findViewById(R.id.editTextDurabilidade3);
            EditText editTextSulcoPneu = dialogDefault.findViewById(R.id.editTextSulcoPneu);
            Spinner spinnerTamanhoDimensao = dialogDefault.findViewById(R.id.spinnerTamanhoDimensao);
            Spinner spinnerAplicacao = dialogDefault.findViewById(R.id.spinnerAplicacao);
            Spinner spinnerTipoRecapagem = dialogDefault.findViewById(R.id.spinnerTipoRecapagem);
            Spinner spinnerEstrutura = dialogDefault.findViewById(R.id.spinnerEstrutura);
            Spinner spinnerFabricante = dialogDefault.findViewById(R.id.spinnerFabricante);

            if (editTextDOT.getText().length() == 0 || editTextDOT.getText() == null) {
                return false;
            }
            if (editTextDurabilidade1.getText().length() == 0 || editTextDurabilidade1.getText() == null) {
                return false;
            }
            if (editTextDurabilidade2.getText().length() == 0 || editTextDurabilidade2.getText() == null) {
                return false;
            }
            if (editTextDurabilidade3.getText().length() == 0 || editTextDurabilidade3.getText() == null) {
                return false;
            }
            if (editTextSulcoPneu.getText().length() == 0 || editTextSulcoPneu.getText() == null) {
                return false;
            }
            if (spinnerTamanhoDimensao.getSelectedItemId() == 0 || spinnerTamanhoDimensao.getSelectedItem().equals("")) {
                return false;
            }
            if (spinnerAplicacao.getSelectedItemId() == 0 || spinnerAplicacao.getSelectedItem().equals("")) {
                return false;
            }
            if (spinnerTipoRecapagem.getSelectedItemId() == 0 || spinnerTipoRecapagem.getSelectedItem().equals("")) {
                return false;
            }
            if (spinnerEstrutura.getSelectedItemId() == 0 || spinnerEstrutura.getSelectedItem().equals("")) {
                return false;
            }
            if (spinnerFabricante.getSelectedItemId() == 0 || spinnerFabricante.getSelectedItem().equals("")) {
                return false;
            }

        } else {
            EditText editTextCalibragem = dialogDefault.findViewById(R.id.editTextNovaAferiCalibragem);
            EditText editTextSulco01 = dialogDefault.findViewById(R.id.editTextNovaAferiSulco01);
            EditText editTextSulco02 = dialogDefault.findViewById(R.id.editTextNovaAferiSulco02);
            EditText editTextSulco03 = dialogDefault.findViewById(R.id.editTextNovaAferiSulco03);
            EditText editTextSulco04 = dialogDefault.findViewById(R.id.editTextNovaAferiSulco04);
            EditText editTextSulco05 = dialogDefault.findViewById(R.id.editTextNovaAferiSulco05);
            // Calibration text is required whatever the groove count; its value range is checked
            // by the caller.
            if (editTextCalibragem.getText().length() == 0 || editTextCalibragem.getText() == null) {
                return false;
            }

            // Only the first sulcosPneu grooves are checked, and a count of 0 checks two like 2; a
            // count outside 0 to 5 checks only the calibration.
            switch (sulcosPneu) {
                case 5:
                    if (editTextSulco01.getText().length() == 0 || editTextSulco01.getText() == null
                            || editTextSulco02.getText().length() == 0 || editTextSulco02.getText() == null
                            || editTextSulco03.getText().length() == 0 || editTextSulco03.getText() == null
                            || editTextSulco04.getText().length() == 0 || editTextSulco04.getText() == null
                            || editTextSulco05.getText().length() == 0 || editTextSulco05.getText() == null) {
                        return false;
                    } else {
                        try {
                            // Double.parseDouble accepts "12.5" but throws on "12,5", which shows
                            // the invalid-values toast; a parsed value such as 51 shows the 50
                            // limit toast. Both set the result to false.
                            Double sulco01 = Double.parseDouble(editTextSulco01.getText().toString());
                            Double sulco02 = Double.parseDouble(editTextSulco02.getText().toString());
                            Double sulco03 = Double.parseDouble(editTextSulco03.getText().toString());
                            Double sulco04 = Double.parseDouble(editTextSulco04.getText().toString());
                            Double sulco05 = Double.parseDouble(editTextSulco05.getText().toString());

                            Log.d("Sulcos", "Sulco 01: "+ sulco01+ " - Sulco 02: "+ sulco02+" - Sulco 03: "+ sulco03+ " - Sulco 04: "+ sulco04+" - Sulco 05: "+sulco05);

                            if (sulco01 > 50
                                    || sulco02 > 50
                                    || sulco03 > 50
                                    || sulco04 > 50
                                    || sulco05 > 50) {
                                Toasty.custom(view.getContext(), "Sulcos devem ser menores ou iguais a 50", R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                                resultado = false;
                            }
                        } catch (NumberFormatException e) {
                            Toasty.custom(view.getContext(), "Por favor, insira valores válidos", R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                            resultado = false;
                        }

                    }
                    break;
                // One-groove tyres need only groove 1, with the same parse and 50 limit rules.
                case 1:
                    if (editTextSulco01.getText().length() == 0 || editTextSulco01.getText() == null) {
                        return false;
                    } else {
                        try {
                            Double sulco01 = Double.parseDouble(editTextSulco01.getText().toString());
                            Log.d("Sulcos", "Sulco 01: "+ sulco01);
                            if (sulco01 > 50
                                    ) {
                                Toasty.custom(view.getContext(), "Sulco 01 deve ser menor ou igual a 50", R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                                resultado = false;
                            }
                        } catch (NumberFormatException e) {
                            Toasty.custom(view.getContext(), "Por favor, insira valores válidos", R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                            resultado = false;
                        }

                    }
                    break;
                // A count of 0 is handled like 2: grooves 1 and 2 are required and limited to 50.
                case 0:
                case 2:
                    if (editTextSulco01.getText().length() == 0 || editTextSulco01.getText() == null
                            || editTextSulco02.getText().length() == 0 || editTextSulco02.getText() == null) {
                        return false;
                    } else {
                        try {
                            Double sulco01 = Double.parseDouble(editTextSulco01.getText().toString());
                            Double sulco02 = Double.parseDouble(editTextSulco02.getText().toString());

                            Log.d("Sulcos", "Sulco 01: "+ sulco01+ " - Sulco 02: "+ sulco02);
                            if (sulco01 > 50
                                    || sulco02 > 50
                                    ) {
                                Log.d("Sulcos", "Sulco 01: "+ sulco01+ " - Sulco 02: "+ sulco02);
                                Toasty.custom(view.getContext(), "Sulcos devem ser menores ou iguais a 50", R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                                resultado = false;
                            }
                        } catch (NumberFormatException e) {
                            Toasty.custom(view.getContext(), "Por favor, insira valores válidos", R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                            resultado = false;
                        }

                    }
                    break;
                case 3:
                    if (editTextSulco01.getText().length() == 0 || editTextSulco01.getText() == null
                            || editTextSulco02.getText().length() == 0 || editTextSulco02.getText() == null
                            || editTextSulco03.getText().length() == 0 || editTextSulco03.getText() == null) {
                        return false;
                    } else {
                        try {
                            Double sulco01 = Double.parseDouble(editTextSulco01.getText().toString());
                            Double sulco02 = Double.parseDouble(editTextSulco02.getText().toString());
                            Double sulco03 = Double.parseDouble(editTextSulco03.getText().toString());

                            Log.d("Sulcos", "Sulco 01: "+ sulco01+ " - Sulco 02: "+ sulco02+" - Sulco 03: "+ sulco03);
                            if (sulco01 > 50
                                    || sulco02 > 50
                                    || sulco03 > 50
                                    ) {
                                Toasty.custom(view.getContext(), "Sulcos devem ser menores ou iguais a 50", R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                                resultado = false;
                            }
                        } catch (NumberFormatException e) {
                            Toasty.custom(view.getContext(), "Por favor, insira valores válidos", R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                            resultado = false;
                        }

                    }
                    break;
                case 4:
                    if (editTextSulco01.getText().length() == 0 || editTextSulco01.getText() == null
                            || editTextSulco02.getText().length() == 0 || editTextSulco02.getText() == null
                            || editTextSulco03.getText().length() == 0 || editTextSulco03.getText() == null
                            || editTextSulco04.getText().length() == 0 || editTextSulco04.getText() == null) {
                        return false;
                    } else {
                        try {
                            Double sulco01 = Double.parseDouble(editTextSulco01.getText().toString());
                            Double sulco02 = Double.parseDouble(editTextSulco02.getText().toString());
                            Double sulco03 = Double.parseDouble(editTextSulco03.getText().toString());
                            Double sulco04 = Double.parseDouble(editTextSulco04.getText().toString());

                            Log.d("Sulcos", "Sulco 01: "+ sulco01+ " - Sulco 02: "+ sulco02+" - Sulco 03: "+ sulco03+ " - Sulco 04: "+ sulco04);
                            if (sulco01 > 50
                                    || sulco02 > 50
                                    || sulco03 > 50
                                    || sulco04 > 50
                                    ) {
                                Toasty.custom(view.getContext(), "Sulcos devem ser menores ou iguais a 50", R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                                resultado = false;
                            }
                        } catch (NumberFormatException e) {
                            Toasty.custom(view.getContext(), "Por favor, insira valores válidos", R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
                            resultado = false;
                        }
                    }
                    break;

            }
        }
        return resultado;
    }

    /**
     * Compares each previous groove shown in the dialog with the new entry through
     * checkToleranciaPermitidaSulco, an empty entry counting as 0, and lists the failing grooves.
     * Example: grooves 1 and 3 failing give "01 - 03". Supervisors get a confirmation dialog whose
     * OK saves anyway, others a toast; true comes back only when all five grooves pass, so the
     * caller saves directly only then.
     */
    private boolean checkAfericoes(Dialog dialogInfoAfericaoPneu, View view, View v) {
        String alertMessage = null;
        // Previous values are read back from the text views that openDialogInfoAfericaoPneu
        // filled, so they must hold decimal text. Example with an empty new field: previous 4
        // passes, as |4 - 0| is 4, and previous 7 fails.
        boolean sulco01_ok = checkToleranciaPermitidaSulco(new BigDecimal(((TextView) dialogInfoAfericaoPneu.findViewById(R.id.textViewUltAferiSulco01)).getText().toString()),
                new BigDecimal(editTextNovaAferiSulco01.getText().toString().equals("") ? "0" : editTextNovaAferiSulco01.getText().toString()));
        boolean sulco02_ok = checkToleranciaPermitidaSulco(new BigDecimal(((TextView) dialogInfoAfericaoPneu.findViewById(R.id.textViewUltAferiSulco02)).getText().toString()),
                new BigDecimal(editTextNovaAferiSulco02.getText().toString().equals("") ? "0" : editTextNovaAferiSulco02.getText().toString()));
        boolean sulco03_ok = checkToleranciaPermitidaSulco(new BigDecimal(((TextView) dialogInfoAfericaoPneu.findViewById(R.id.textViewUltAferiSulco03)).getText().toString()),
                new BigDecimal(editTextNovaAferiSulco03.getText().toString().equals("") ? "0" : editTextNovaAferiSulco03.getText().toString()));
        boolean sulco04_ok = checkToleranciaPermitidaSulco(new BigDecimal(((TextView) dialogInfoAfericaoPneu.findViewById(R.id.textViewUltAferiSulco04)).getText().toString()),
                new BigDecimal(editTextNovaAferiSulco04.getText().toString().equals("") ? "0" : editTextNovaAferiSulco04.getText().toString()));
        boolean sulco05_ok = checkToleranciaPermitidaSulco(new BigDecimal(((TextView) dialogInfoAfericaoPneu.findViewById(R.id.textViewUltAferiSulco05)).getText().toString()),
                new BigDecimal(editTextNovaAferiSulco05.getText().toString().equals("") ? "0" : editTextNovaAferiSulco05.getText().toString()));


        if (sulco01_ok && sulco02_ok && sulco03_ok && sulco04_ok && sulco05_ok) {
            alertMessage = null;
        } else {
            // Failing grooves are joined with " - " in groove order, each written as a two-digit
            // number.
            String sulcos = "";

            // verificacao sulco 01.
            if (!sulco01_ok) {
                sulcos += "01";
            }

            // verificacao sulco 02.
            if (!sulco02_ok) {
                if (sulcos.equals("")) {
                    sulcos += "02";
                } else {
                    sulcos = sulcos.concat(" - 02");
                }
            }

            // verificacao sulco 03.
            if (!sulco03_ok) {
                if (sulcos.equals("")) {
                    sulcos += "03";
                } else {
                    sulcos += (" - 03");
                }
            }

            // verificacao sulco 04.
            if (!sulco04_ok) {
                if (sulcos.equals("")) {
                    sulcos += "04";
                } else {
                    sulcos += (" - 04");
                }
            }

            // verificacao sulco 05.
            if (!sulco05_ok) {
                if (sulcos.equals("")) {
                    sulcos += "05";
                } else {
                    sulcos += (" - 05");
                }
            }
            // The message suffix depends on the role: supervisors are told the readings exceed the
            // allowed difference, others are asked to adjust them.
            if (configsAndModels.isSupervisor()) {
                alertMessage = getString(R.string.toast_afericao_sulcos) + sulcos + getString(R.string.toast_afericao_acima_permitidas);
            } else {
                alertMessage = getString(R.string.toast_afericao_sulcos) + sulcos + getString(R.string.toast_ajustar_afericao);
            }
        }

        if (alertMessage == null || alertMessage.equals("")) {
            return true;
        } else {

            // false is returned in both branches; a supervisor's save happens only through the OK
            // button of openDialogAfericaoDiferenteAnterior.
            if (configsAndModels.isSupervisor()) {
                openDialogAfericaoDiferenteAnterior(dialogInfoAfericaoPneu, view, v, alertMessage);
            } else {
                Toasty.custom(view.getContext(), alertMessage, R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
            }
            return false;
        }
    }

    /**
     * Save-time gauging check used by the save dialog; it ends by requiring a gauging record for
     * each chassis tyre of an active vehicle and shows a toast for the first one missing.
     */
    private boolean checkAfericoesModificacao(View view) {
        String alertMessage = null;
        boolean sulco01_ok = true;
        boolean sulco02_ok = true;
        boolean sulco03_ok = true;
        boolean sulco04_ok = true;
        boolean sulco05_ok = true;

        for (PneusAfericaoUiModel pneu :
                configsAndModels.getListaPneusAfericaoUiModel()) {

            BigDecimal sulco01 = new BigDecimal(0);
            BigDecimal sulco02 = new BigDecimal(0);
            BigDecimal sulco03 = new BigDecimal(0);
            BigDecimal sulco04 = new BigDecimal(0);
            BigDecimal sulco05 = new BigDecimal(0);
            BigDecimal oldSulco01 = new BigDecimal(0);
            BigDecimal oldSulco02 = new BigDecimal(0);
            BigDecimal oldSulco03 = new BigDecimal(0);
            BigDecimal oldSulco04 = new BigDecimal(0);
            BigDecimal oldSulco05 = new BigDecimal(0);

            // Pesquisa se o pneu é do chassi do veículo.
            List<PneusVeiculoUiModel> filteredChassi = pneusVeiculo.stream().filter(p -> p.getInvnr().equals(addLeadingZero(pneu.getInvnr())))
                    .collect(Collectors.toList());
            // Se o pneu for do chassi usa os sulcos anteriores do pneu do chassi.
            if (filteredChassi.size() > 0) {
                oldSulco01 = filteredChassi.get(0).getOldSulco01();
                oldSulco02 = filteredChassi.get(0).getOldSulco02();
                oldSulco03 = filteredChassi.get(0).getOldSulco03();
                oldSulco04 = filteredChassi.get(0).getOldSulco04();
                oldSulco05 = filteredChassi.get(0).getOldSulco05();
            } else {

                // Pesquisa se o pneu é um estepe.
                List<PneusEstepesMobUiModel> filteredEstepe = pneusEstepe.stream().filter(p -> p.getInvnr().equals(addLeadingZero(pneu.getInvnr())))
                        .collect(Collectors.toList());

                // Se o pneu for do estepe usa os sulcos anteriores do pneu do estepe.
                if (filteredEstepe.size() > 0) {
                    oldSulco01 = filteredEstepe.get(0).getOldSulco01();
                    oldSulco02 = filteredEstepe.get(0).getOldSulco02();
                    oldSulco03 = filteredEstepe.get(0).getOldSulco03();
                    oldSulco04 = filteredEstepe.get(0).getOldSulco04();
                    oldSulco05 = filteredEstepe.get(0).getOldSulco05();
                } else {

                    // Pesquisa se o pneu é do estoque
                    List<PneusEstoqueReformaSucataRecapagemUiModel> filteredEstoque = pneusEstoqueReformaSucataRecapagem.stream().filter(p -> p.getInvnr().equals(addLeadingZero(pneu.getInvnr())))
                            .collect(Collectors.toList());

                    // Se o pneu for do estoque usa os sulcos anteriores do pneu do estoque.
                    if (filteredEstoque.size() > 0) {
                        oldSulco01 = filteredEstoque.get(0).getOldSulco01();
                        oldSulco02 = filteredEstoque.get(0).getOldSulco02();
                        oldSulco03 = filteredEstoque.get(0).getOldSulco03();
                        oldSulco04 = filteredEstoque.get(0).getOldSulco04();
                        oldSulco05 = filteredEstoque.get(0).getOldSulco05();
                    }

                }

            }

            sulco01 = pneu.getSulco01();
            sulco02 = pneu.getSulco02();
            sulco03 = pneu.getSulco03();
            sulco04 = pneu.getSulco04();
            sulco05 = pneu.getSulco05();


            if (sulco01_ok && sulco02_ok && sulco03_ok && sulco04_ok && sulco05_ok) {
                alertMessage = null;
            } else {
                String sulcos = "";

                // verificacao sulco 01.
                if (!sulco01_ok) {
                    sulcos += "01";
                }

                // verificacao sulco 02.
                if (!sulco02_ok) {
                    if (sulcos.equals("")) {
                        sulcos += "02";
                    } else {
                        sulcos = sulcos.concat(" - 02");
                    }
                }

                // verificacao sulco 03.
                if (!sulco03_ok) {
                    if (sulcos.equals("")) {
                        sulcos += "03";
                    } else {
                        sulcos += (" - 03");
                    }
                }

                // verificacao sulco 04.
                if (!sulco04_ok) {
                    if (sulcos.equals("")) {
                        sulcos += "04";
                    } else {
                        sulcos += (" - 04");
                    }
                }

                // verificacao sulco 05.
                if (!sulco05_ok) {
                    if (sulcos.equals("")) {
                        sulcos += "05";
                    } else {
                        sulcos += (" - 05");
                    }
                }
                if (configsAndModels.isSupervisor() == false) {
                    alertMessage = getString(R.string.tires_toast) + pneu.getEqunr() + getString(R.string.toast_afericao_sulcos) + sulcos + getString(R.string.toast_ajustar_afericao);
                    break;
                }
            }
            alertMessage = null;

        }

        if (alertMessage != null && !alertMessage.equals("")) {
            if (configsAndModels.isSupervisor() == false) {
                Toasty.custom(view.getContext(), alertMessage, R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
            }
            return false;
        }

        // Inactive vehicles skip this scan; for active ones each tyre from getListaPneusVeiculo
        // needs a gauging record with the same invnr.
        if (veiculo.getFlinativo() == false) {


            for (PneusVeiculoUiModel pneu : configsAndModels.getListaPneusVeiculo()) {

                // Pesquisa se o pneu já foi aferido.
                List<PneusAfericaoUiModel> filteredEstoque = configsAndModels.getListaPneusAfericaoUiModel().stream().filter(p -> p.getInvnr().equals(pneu.getInvnr()))
                        .collect(Collectors.toList());

                // The first tyre without a record stops the scan and its equnr goes into the
                // warning toast.
                if (!(filteredEstoque.size() > 0)) {
                    alertMessage = getString(R.string.tires_toast) + pneu.getEqunr() + getString(R.string.toast_n_aferido);
                    break;
                }
            }
        }
        if (alertMessage == null || alertMessage.equals("")) {
            return true;
        } else {
            Toasty.custom(view.getContext(), alertMessage, R.drawable.ic_error_outline_white_24dp, R.color.amareloWarning, Toast.LENGTH_LONG, true, true).show();
            return false;
        }
    }

    /**
     * A tap on a chassis or spare tyre image opens the gauging dialog for that image.
     */
    @Override
    public void onClickListener(View view) {
        openDialogInfoAfericaoPneu(view);
    }

    /**
     * Stores the reading and closes the gauging dialog. The steps run in this order: hand the
     * dialog values to AfericaoCalibragem, write the movement log, recolour the fire-number label,
     * then dismiss.
     */
    private void onAfericaoAddOK(Dialog dialogInfoAfericaoPneu, View view, View v, Boolean afericaoManutencao) {
        Log.d("MEUDEBUG", "ONAFERICAO line 2593");
        new AfericaoCalibragem(getApplicationContext()).onPreencherAfericaoCalibragem(view, v, afericaoManutencao);
        // onPreencherLog dereferences the gauging and calibration records for this tyre and reads
        // the dialog's date text, so it must run after the AfericaoCalibragem call and before the
        // dialog is dismissed.
        onPreencherLog(view, v);
        // v is the tyre image inside its slot, so the recolouring finds the slot's label through
        // v's parent.
        changeColorNrFogo(v);
        dialogInfoAfericaoPneu.dismiss();
    }

    /**
     * Writes the tyre's movement log entry from the gauging and calibration records. The tyre
     * image's tag gives the equnr and container name; the slot's tag gives the axle position and
     * slot name used as source position.
     */
    private void onPreencherLog(View view, View v) {
        ConstraintLayout dialogLayout = (ConstraintLayout) view.getParent();
        String [] tagsNRFogo = (String []) v.getTag();
        // The parent tag is read for spares too, but only the chassis branch uses it.
        String [] tagsPais = (String []) ((LinearLayout) v.getParent()).getTag();
        PneusVeiculoUiModel pneuBanco;
        PneusEstepesMobUiModel pneuMob;
        LogMovimentacoesPneus pneuLog = null;

        // Both records are looked up by equnr; either branch below dereferences them, so both must
        // exist by the time this runs.
        Integer indexPneuLog = getIndexObject(tagsNRFogo[1], "LogMov");

        if(indexPneuLog != null) {
            pneuLog = logMovimentacoesPneus.get(indexPneuLog);
        }
        PneusAfericaoUiModel pneuAfericao = null;
        Integer indexPneuAfericao = getIndexObject(tagsNRFogo[1], "Afericao");

        if(indexPneuAfericao != null) {
            pneuAfericao = pneusAfericoes.get(indexPneuAfericao);
        }
        PneusCalibragemUiModel pneuCalibragem = null;
        Integer indexPneuCalibragem = getIndexObject(tagsNRFogo[1], "Calibragem");

        if(indexPneuCalibragem != null) {
            pneuCalibragem = pneusCalibragem.get(indexPneuCalibragem);
        }
        TextView textViewNovaAferiDataHora = (TextView)dialogLayout.findViewById(R.id.textViewNovaAferiDataHora);
        // The date-time text comes from the gauging dialog found through view's parent layout.
        String dataHora = textViewNovaAferiDataHora.getText().toString();

        // The text must contain " - ": the part before it is stored as the movement hour and the
        // part after it as the movement date, in that order.
        String [] data = dataHora.split(" - ");

        switch(tagsNRFogo[2]) {
            case "Chassi":
            case "Chassis":
                pneuBanco = pneusVeiculo.get(getIndexObject(tagsNRFogo[1], tagsNRFogo[2]));
                // An existing log entry only has its readings and timestamp replaced; its
                // sequence, source and target stay as they were.
                if(pneuLog != null) {
                    pneuLog.setCalibragem(pneuCalibragem.getCalibragem());
                    pneuLog.setSulco01(pneuAfericao.getSulco01());
                    pneuLog.setSulco02(pneuAfericao.getSulco02());
                    pneuLog.setSulco03(pneuAfericao.getSulco03());
                    pneuLog.setSulco04(pneuAfericao.getSulco04());
                    pneuLog.setSulco05(pneuAfericao.getSulco05());
                    pneuLog.setHourMov(data[0]);
                    pneuLog.setDateMov(data[1]);
                } else {
                    // A new entry starts at sequence 1 with target "Aferição", is appended to the
                    // local list and is also created in the application object.
                    pneuLog = new LogMovimentacoesPneus();
                    pneuLog.setEqunr(pneuBanco.getEqunr());
                    pneuLog.setInvnr(pneuBanco.getInvnr());
                    pneuLog.setSeq(1);
                    pneuLog.setDesenhoPneu(tagsNRFogo[0]);
                    pneuLog.setSulco01(pneuAfericao.getSulco01());
                    pneuLog.setSulco02(pneuAfericao.getSulco02());
                    pneuLog.setSulco03(pneuAfericao.getSulco03());
                    pneuLog.setSulco04(pneuAfericao.getSulco04());
                    pneuLog.setSulco05(pneuAfericao.getSulco05());
                    pneuLog.setCalibragem(pneuCalibragem.getCalibragem());
                    // Source is "Chassi;" plus the axle position and slot name from the container
                    // tag, for example "Chassi;<axle position>;LEE".
                    pneuLog.setPosSource("Chassi" + ";" + tagsPais[0] + ";" + tagsPais[1]);
                    pneuLog.setPosTarget("Aferição");
                    pneuLog.setHourMov(data[0]);
                    pneuLog.setDateMov(data[1]);
                    logMovimentacoesPneus.add(pneuLog);
                    configsAndModels.criarMovimentacaoPneu(pneuLog);
                }

                break;
            case "Estepe":
            case "Steppe":
                pneuMob = pneusEstepe.get(getIndexObject(tagsNRFogo[1], tagsNRFogo[2]));
                if(pneuLog != null) {
                    pneuLog.setCalibragem(pneuCalibragem.getCalibragem());
                    pneuLog.setSulco01(pneuAfericao.getSulco01());
                    pneuLog.setSulco02(pneuAfericao.getSulco02());
                    pneuLog.setSulco03(pneuAfericao.getSulco03());
                    pneuLog.setSulco04(pneuAfericao.getSulco04());
                    pneuLog.setSulco05(pneuAfericao.getSulco05());
                    pneuLog.setHourMov(data[0]);
                    pneuLog.setDateMov(data[1]);
                } else {
                    pneuLog = new LogMovimentacoesPneus();
                    pneuLog.setEqunr(pneuMob.getEqunr());
                    pneuLog.setInvnr(pneuMob.getInvnr());
                    pneuLog.setSeq(1);
                    pneuLog.setDesenhoPneu(tagsNRFogo[0]);
                    pneuLog.setSulco01(pneuAfericao.getSulco01());
                    pneuLog.setSulco02(pneuAfericao.getSulco02());
                    pneuLog.setSulco03(pneuAfericao.getSulco03());
                    pneuLog.setSulco04(pneuAfericao.getSulco04());
                    pneuLog.setSulco05(pneuAfericao.getSulco05());
                    pneuLog.setCalibragem(pneuCalibragem.getCalibragem());
                    // Spares log a plain "Estepe" source with no axle or slot.
                    pneuLog.setPosSource("Estepe");
                    pneuLog.setPosTarget("Aferição");
                    pneuLog.setHourMov(data[0]);
                    pneuLog.setDateMov(data[1]);
                    logMovimentacoesPneus.add(pneuLog);
                    configsAndModels.criarMovimentacaoPneu(pneuLog);
                }
                break;
        }
    }

    /**
     * Supervisor confirmation for readings outside tolerance: shows the alert text in a
     * non-cancelable dialog. OK saves with the original dialog and views, cancel only closes this
     * confirmation and leaves the gauging dialog open.
     */
    private void openDialogAfericaoDiferenteAnterior(Dialog dialogInfoAfericaoPneu, View view, View v, String alertMessage) {
        Dialog dialogAfericaoDiferenteAnterior = new Dialog(this);
        dialogAfericaoDiferenteAnterior.setContentView(R.layout.popup_afericao_diferente_anterior);
        Button buttonCancelar = (Button) dialogAfericaoDiferenteAnterior.findViewById(R.id.buttonPopUpManutencaoCancel);
        Button buttonOk = (Button) dialogAfericaoDiferenteAnterior.findViewById(R.id.buttonPopUpManutencaoOk);
        TextView textViewPopUpManutencao = (TextView) dialogAfericaoDiferenteAnterior.findViewById(R.id.textViewPopUpManutencao);

        textViewPopUpManutencao.setText(alertMessage);

        dialogAfericaoDiferenteAnterior.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogAfericaoDiferenteAnterior.setCancelable(false);
        dialogAfericaoDiferenteAnterior.show();

        // This confirmation is dismissed before onAfericaoAddOK, which then dismisses the gauging
        // dialog itself.
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                dialogAfericaoDiferenteAnterior.dismiss();
                onAfericaoAddOK(dialogInfoAfericaoPneu, view, v, false);
            }
        });

        buttonCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                dialogAfericaoDiferenteAnterior.dismiss();
            }
        });

    }

    /**
     * Back never finishes the activity directly; it always goes through the confirm-and-undo
     * dialog.
     */
    @Override
    public void onBackPressed() {
        openDialogVoltarSelecao();
    }

    /**
     * retorno[0] is a status ("E" or "S"), retorno[1] a message and retorno[2] an operation code;
     * any other status does nothing.
     */
    @Override
    public void retornoCreate(String[] retorno) {
        // Errors show an indefinite snackbar with the message; for "ACTIVE_VEIC" the header and
        // checkbox are refreshed from the vehicle's flag.
        if(retorno[0].equals("E")) {
            new CustomSnackBar().createSnack(this,(ConstraintLayout)findViewById(R.id.constrainLayoutMovimentacao),retorno[1],retorno[0], Snackbar.LENGTH_INDEFINITE);
            if(retorno[2].equals("ACTIVE_VEIC")) {
                onVeiculoManutencaoReturn();
            }
        } else if(retorno[0].equals("S")) {

            // Successes open the popup, which finishes the activity, except for "ACTIVE_VEIC" and
            // "CREATE_PNEU", which leave the screen open.
            if(!retorno[2].equals("ACTIVE_VEIC") && !retorno[2].equals("CREATE_PNEU")){
                openPopUpSuccess(retorno[1]);
            }

        }
    }

    /**
     * Refreshes the header status pair and checkbox from the inactive flag, like onResume but with
     * fixed "Inativo" and "Ativo" text; it needs the header found in onResume.
     */
    private void onVeiculoManutencaoReturn() {
        if(veiculo.getFlinativo()) {
            objectHeaderSAP.setStatusColor(getColor(R.color.color_Error), 0);
            Drawable myDrawable1 = getResources().getDrawable(R.drawable.outline_engineering_black_48,getTheme());
            objectHeaderSAP.setStatus(myDrawable1, 0, "Inativo");
            objectHeaderSAP.setStatusColor(getColor(R.color.color_Error), 1);
            objectHeaderSAP.setStatus("Inativo", 1);
            checkBoxVeiculoManutencao.setChecked(true);
        } else {
            objectHeaderSAP.setStatusColor(getColor(R.color.color_Success), 0);
            Drawable myDrawable1 = getResources().getDrawable(R.drawable.outline_play_arrow_black_48,getTheme());
            objectHeaderSAP.setStatus(myDrawable1, 0, "Ativo");
            objectHeaderSAP.setStatusColor(getColor(R.color.color_Success), 1);
            objectHeaderSAP.setStatus("Ativo", 1);
            checkBoxVeiculoManutencao.setChecked(false);
        }
    }

    // Método vibrator
    public void vibrateDevice(long millis, int repeat) {
        // Vibrates at the default amplitude for millis milliseconds; the do-while issues at least
        // one vibration, so repeat values of 0 and 1 both give one call. Calls are issued one
        // after another without waiting between them.
        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        int i = 0;
        do {
            v.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } while (++i < repeat);
    }

    // Método beep
    public static void beepDevice(int volume, int millis, int tone, int repeat) {
        // Creates a new ToneGenerator on the music stream for each call and starts the tone at
        // least once; repeat 2 starts it twice back to back.
        ToneGenerator toneG = new ToneGenerator(AudioManager.STREAM_MUSIC, volume);
        int i = 0;
        do {
            toneG.startTone(tone, millis);
        } while (++i < repeat);
        // The generator is released on the main looper after millis milliseconds, the length of
        // one tone.
        new Handler(Looper.getMainLooper()).postDelayed(toneG::release, millis);
    }

    //Conectado probe
    public boolean deviceIsConnected() {
        // Returns true only when the default adapter exists and is enabled, a probe MAC address is
        // configured, and the device for that address reports itself connected; every other case
        // returns false.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        boolean device = false;

        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
        } else {
            if (configsAndModels.getStrMACPROBE() == null || configsAndModels.getStrMACPROBE().equals("")) {
            } else {
                BluetoothDevice vAux = bluetoothAdapter.getRemoteDevice(configsAndModels.getStrMACPROBE());

                try {
                    // isConnected is looked up and called by reflection on the BluetoothDevice;
                    // any reflection failure is rethrown as IllegalStateException, so callers get
                    // an unchecked exception rather than false.
                    Method m = vAux.getClass().getMethod("isConnected", (Class[]) null);
                    device = (boolean) m.invoke(vAux, (Object[]) null);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return device;
    }

    /**
     * Marks a slot's fire-number label as gauged by giving it the gauged background. Only a child
     * whose class is exactly TextView counts, and only the first such child in a parent with more
     * than one child is changed; in the chassis slots built by montarChassi that child is the
     * label.
     */
    public static void changeColorNrFogo(View view) {
        LinearLayout linearLayoutFather = (LinearLayout) view.getParent();

        if (linearLayoutFather.getChildCount() > 1) {
            for (int i = 0; i < linearLayoutFather.getChildCount(); i++) {
                if (linearLayoutFather.getChildAt(i).getClass() == TextView.class) {
                    linearLayoutFather.getChildAt(i).setBackgroundResource(R.drawable.textview_nr_fogo_aferido);
                    break;
                }
            }
        }
    }

    /**
     * Tolerance check on two groove values: passes when the first argument is zero, otherwise when
     * their absolute difference is at most 5; either argument null fails. In checkAfericoes the
     * first argument is the previous reading and the second the new entry: 8 and 12 differ by 4
     * and pass, 9 and 2 differ by 7 and fail, and a previous 0 passes whatever was entered.
     */
    public static boolean checkToleranciaPermitidaSulco(BigDecimal newValue, BigDecimal oldValue) {

        boolean sulco01_ok = false;
        BigDecimal difference = new BigDecimal(0);
        BigDecimal tolerance = new BigDecimal(5);

        if (newValue != null && oldValue != null) {
            if (newValue.compareTo(BigDecimal.ZERO) == 0) {
                sulco01_ok = true;
            } else {
                // A negative difference is multiplied by -1 so only the size of the change is
                // compared.
                difference = newValue.subtract(oldValue);
                if (difference.compareTo(BigDecimal.ZERO) < 0) {
                    difference = difference.multiply(BigDecimal.ONE.negate());
                }
                if (difference.compareTo(tolerance) <= 0) {
                    sulco01_ok = true;
                }
            }
        } else {
            sulco01_ok = false;
        }

        return sulco01_ok;
    }


    /**
     * Confirms switching the vehicle between active and maintenance; the text depends on the
     * current flag. OK flips the flag through onManutencaoVeicOK, cancel restores the checkbox
     * from the unchanged flag.
     */
    private void openDialogChangeManutencaoVeic() {
        Dialog dialogManutencaoVeic = new Dialog(this);
        dialogManutencaoVeic.setContentView(R.layout.popup_manutencao_veiculo_change);
        Button buttonCancelar = (Button) dialogManutencaoVeic.findViewById(R.id.buttonPopUpManutencaoCancel);
        Button buttonOk = (Button) dialogManutencaoVeic.findViewById(R.id.buttonPopUpManutencaoOk);
        TextView textViewPopUpManutencao = (TextView) dialogManutencaoVeic.findViewById(R.id.textViewPopUpManutencao);

        // An active vehicle gets the message for putting it into maintenance, an inactive one the
        // message for reactivating it.
        textViewPopUpManutencao.setText(veiculo.getFlinativo() == false ? getString(R.string.msg_veic_ativo) : getString(R.string.msg_veic_manutencao));

        dialogManutencaoVeic.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogManutencaoVeic.setCancelable(false);
        dialogManutencaoVeic.show();

        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogManutencaoVeic.dismiss();
                onManutencaoVeicOK();
            }
        });

        buttonCancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onVeiculoManutencaoReturn();
                dialogManutencaoVeic.dismiss();

            }
        });
    }

    private void onManutencaoVeicOK() {
        Log.d("inativo", veiculo.getFlinativo().toString());
        // Flips the inactive flag and hands the vehicle to montarVeiculo; the header is refreshed
        // here only when retornoCreate later reports an "ACTIVE_VEIC" error, or on the next
        // onResume.
        this.veiculo.setFlinativo(!this.veiculo.getFlinativo());
        Log.d("inativoAlterado", veiculo.getFlinativo().toString());
        configsAndModels.montarVeiculo(veiculo);
    }

    private String addLeadingZero(String value){
        return value;
    }

    public void checkRecyclerView(AdapterPneus adapterPneus) {
    }

    /**
     * Receives probe messages on the "incomingMessage" local broadcast and writes them into the
     * open gauging dialog through the shared fields; while afericaoControl is unarmed every
     * message is ignored.
     */
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The message loses all newlines, tabs and spaces and is lower-cased, so " T012\n"
            // becomes "t012"; the "probeMessage" extra must be present.
            String mensagem = intent.getStringExtra("probeMessage")
                    .replaceAll("[\\n\\t ]", "")
                    .toLowerCase();
            int valid = 0;
            if (!mensagem.isEmpty() && afericaoControl[0] != null) {
                // "bye" ends probe capture: two 300 ms vibrations, every progress bar hidden, all
                // six fields enabled and the receiver disarmed.
                if (mensagem.equals("bye")) {
                    vibrateDevice(300, 2);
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
                } else if(mensagem.equals("error")) {
                    vibrateDevice(1000, 1);
                    beepDevice(ToneGenerator.MAX_VOLUME, 150, TONE_ERROR, 2);
                } else {
                    // Any other message is dispatched on its first character: "t" carries a groove
                    // reading and "p" a calibration reading; other characters are ignored without
                    // feedback.
                    switch (mensagem.charAt(0)) {
                        case 't':
                            // Every "t" is removed, then leading zeros are stripped while keeping
                            // a last digit: "t012" gives "12" and "t000" gives "0".
                            String sulco = mensagem.replaceAll("t", "");
                            sulco = sulco.replaceFirst("^0+(?!$)", "");
                            // Each groove reading goes into the first groove not yet captured that
                            // the groove count allows; for a 1-groove tyre a second "t" reading
                            // matches no branch, leaves valid at 0 and gives no feedback.
                            if(sulcosPneu >= 0 && afericaoControl[2] == null) {
                                progressBarAferiSulco01.setVisibility(View.GONE);
                                editTextNovaAferiSulco01.setText(sulco);
                                editTextNovaAferiSulco01.setEnabled(true);
                                afericaoControl[2] = "X";
                                valid = 1;
                            } else if((sulcosPneu == 0 || sulcosPneu >= 2) && afericaoControl[3] == null) {
                                progressBarAferiSulco02.setVisibility(View.GONE);
                                editTextNovaAferiSulco02.setText(sulco);
                                editTextNovaAferiSulco02.setEnabled(true);
                                afericaoControl[3] = "X";
                                valid = 1;
                            } else if((sulcosPneu == 0 || sulcosPneu >= 3) && afericaoControl[4] == null) {
                                progressBarAferiSulco03.setVisibility(View.GONE);
                                editTextNovaAferiSulco03.setText(sulco);
                                editTextNovaAferiSulco03.setEnabled(true);
                                afericaoControl[4] = "X";
                                valid = 1;
                            } else if((sulcosPneu == 0 || sulcosPneu >= 4) && afericaoControl[5] == null) {
                                progressBarAferiSulco04.setVisibility(View.GONE);
                                editTextNovaAferiSulco04.setText(sulco);
                                editTextNovaAferiSulco04.setEnabled(true);
                                afericaoControl[5] = "X";
                                valid = 1;
                            } else if((sulcosPneu == 0 || sulcosPneu >= 5) && afericaoControl[6] == null) {
                                progressBarAferiSulco05.setVisibility(View.GONE);
                                editTextNovaAferiSulco05.setText(sulco);
                                editTextNovaAferiSulco05.setEnabled(true);
                                afericaoControl[6] = "X";
                                valid = 1;
                            }

                            break;
                        // Calibration readings use the same cleanup with "p", so "p0110" gives
                        // "110"; only the first one per set is accepted.
                        case 'p':
                            String calibragem = mensagem.replaceAll("p", "");
                            calibragem = calibragem.replaceFirst("^0+(?!$)", "");
                            if(afericaoControl[1] == null) {
                                editTextNovaAferiCalibragem.setText(calibragem);
                                editTextNovaAferiCalibragem.setEnabled(true);
                                progressBarCalibragem.setVisibility(View.GONE);
                                afericaoControl[1] = "X";
                                valid = 1;
                            }
                            break;
                    }
                    // After an accepted reading the set is complete when the calibration and the
                    // grooves for the count are captured: calibration plus grooves 1 to count,
                    // with a count of 0 needing all five. Example for a 2-groove tyre: readings
                    // "t008", "t007", "p110" complete the set on the third message.
                    if(valid != 0) {
                        switch (sulcosPneu) {
                            case 0:
                                if (afericaoControl[1] != null && afericaoControl[2] != null
                                        && afericaoControl[3] != null && afericaoControl[4] != null
                                        && afericaoControl[5] != null && afericaoControl[6] != null) {
                                    editTextNovaAferiSulco01.setEnabled(true);
                                    editTextNovaAferiSulco02.setEnabled(true);
                                    editTextNovaAferiSulco03.setEnabled(true);
                                    editTextNovaAferiSulco04.setEnabled(true);
                                    editTextNovaAferiSulco05.setEnabled(true);
                                    valid = 1;
                                } else {
                                    valid = 0;
                                }
                                break;
                            case 1:
                                if(afericaoControl[1] != null && afericaoControl[2] != null) {
                                    editTextNovaAferiSulco01.setEnabled(true);
                                    editTextNovaAferiSulco02.setEnabled(false);
                                    editTextNovaAferiSulco03.setEnabled(false);
                                    editTextNovaAferiSulco04.setEnabled(false);
                                    editTextNovaAferiSulco05.setEnabled(false);
                                    valid = 1;
                                } else {
                                    valid = 0;
                                }
                                break;
                            case 2:
                                if(afericaoControl[1] != null && afericaoControl[2] != null
                                        && afericaoControl[3] != null) {
                                    editTextNovaAferiSulco01.setEnabled(true);
                                    editTextNovaAferiSulco02.setEnabled(true);
                                    editTextNovaAferiSulco03.setEnabled(false);
                                    editTextNovaAferiSulco04.setEnabled(false);
                                    editTextNovaAferiSulco05.setEnabled(false);
                                    valid = 1;
                                } else {
                                    valid = 0;
                                }
                                break;
                            case 3:
                                if(afericaoControl[1] != null && afericaoControl[2] != null
                                        && afericaoControl[3] != null && afericaoControl[4] != null) {
                                    editTextNovaAferiSulco01.setEnabled(true);
                                    editTextNovaAferiSulco02.setEnabled(true);
                                    editTextNovaAferiSulco03.setEnabled(true);
                                    editTextNovaAferiSulco04.setEnabled(false);
                                    editTextNovaAferiSulco05.setEnabled(false);
                                    valid = 1;
                                } else {
                                    valid = 0;
                                }
                                break;
                            case 4:
                                if(afericaoControl[1] != null && afericaoControl[2] != null
                                        && afericaoControl[3] != null && afericaoControl[4] != null
                                        && afericaoControl[5] != null) {
                                    editTextNovaAferiSulco01.setEnabled(true);
                                    editTextNovaAferiSulco02.setEnabled(true);
                                    editTextNovaAferiSulco03.setEnabled(true);
                                    editTextNovaAferiSulco04.setEnabled(true);
                                    editTextNovaAferiSulco05.setEnabled(false);
                                    valid = 1;
                                } else {
                                    valid = 0;
                                }
                                break;
                            case 5:
                                if (afericaoControl[1] != null && afericaoControl[2] != null
                                        && afericaoControl[3] != null && afericaoControl[4] != null
                                        && afericaoControl[5] != null && afericaoControl[6] != null) {
                                    editTextNovaAferiSulco01.setEnabled(true);
                                    editTextNovaAferiSulco02.setEnabled(true);
                                    editTextNovaAferiSulco03.setEnabled(true);
                                    editTextNovaAferiSulco04.setEnabled(true);
                                    editTextNovaAferiSulco05.setEnabled(true);
                                    valid = 1;
                                } else {
                                    valid = 0;
                                }
                                break;
                            // A groove count outside 0 to 5 never reports a complete set.
                            default:
                                valid = 0;
                                break;

                        }
                        // A complete set hides all progress bars, enables the calibration field,
                        // disarms the receiver so further messages are ignored, and plays two 500
                        // ms vibrations with the success tone.
                        if(valid != 0) {
                            progressBarAferiSulco01.setVisibility(View.GONE);
                            progressBarAferiSulco02.setVisibility(View.GONE);
                            progressBarAferiSulco03.setVisibility(View.GONE);
                            progressBarAferiSulco04.setVisibility(View.GONE);
                            progressBarAferiSulco05.setVisibility(View.GONE);
                            progressBarCalibragem.setVisibility(View.GONE);
                            editTextNovaAferiCalibragem.setEnabled(true);
                            afericaoControl = new String[7];
                            vibrateDevice(500, 2);
                            beepDevice(ToneGenerator.MAX_VOLUME, 150, TONE_SUCCESS, 1);
                        } else {
                            vibrateDevice(500, 1);
                            beepDevice(ToneGenerator.MAX_VOLUME, 150, TONE_SINGLE, 1);
                        }

                    }

                }
            }
        }
    };
}
