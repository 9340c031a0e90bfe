/*
 * Takes the values typed into a tyre measurement dialog and records them as groove-depth and
 * pressure entries for the tyre named in a tagged view. The constructor gets the shared
 * ConfigsAndModels application object and its three tyre lists: vehicle, spare, and
 * stock/reform/scrap/recap. onPreencherAfericaoCalibragem then reads the dialog fields and removes
 * the tyre's earlier entry from the shared measurement list. It builds a new entry, appends it,
 * passes it to ConfigsAndModels and copies the new values onto the tyre model. When movimentar is
 * true and the tyre is a spare or chassis tyre, it also creates a PneusMovimentados entry from the
 * dialog spinners.
 */
package com.calvotra.mdfuncitons;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvotra.R;
import com.calvotra.model.ConfigsAndModels;
import com.calvotra.model.PneusAfericaoUiModel;
import com.calvotra.model.PneusCalibragemUiModel;
import com.calvotra.model.PneusEstepesMobUiModel;
import com.calvotra.model.PneusEstoqueReformaSucataRecapagemUiModel;
import com.calvotra.model.PneusVeiculoUiModel;
import com.calvotra.sap.proxys.PneusMovimentados;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.LocalTime;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps references to the shared tyre lists so that each call only has to search them by equipment
 * number.
 */
public class AfericaoCalibragem {

    private Context context;
    /**
     * Source of the tyre lists, the measurement and pressure lists, the current vehicle and the
     * create calls used below.
     */
    private ConfigsAndModels configsAndModels;
    /**
     * Searched when the tag's type element is "Chassis" or "Chassi".
     */
    private List<PneusVeiculoUiModel> pneusVeiculo;
    /**
     * Searched when the tag's type element is "Estepe" or "Steppe".
     */
    private List<PneusEstepesMobUiModel> pneusEstepe;
    /**
     * Searched for any other tag type, and never used to create a movement entry.
     */
    private List<PneusEstoqueReformaSucataRecapagemUiModel> pneusEstoqueReformaSucataRecapagem;


    /**
     * Fetches the three tyre lists once, here, so later calls search whatever these references
     * hold.
     */
    public AfericaoCalibragem(Context context) {
        this.context = context;
        // The application object must be a ConfigsAndModels, otherwise this cast throws
        // ClassCastException.
        configsAndModels = (ConfigsAndModels) context.getApplicationContext();
        pneusVeiculo = configsAndModels.getListaPneus();
        pneusEstepe = configsAndModels.getListaPneusEstepeMobile();
        pneusEstoqueReformaSucataRecapagem = configsAndModels.getListaPneusEstoqueReformaSucataRecapagemUiModel();
    }

    // VIEWCLICADA é a view clicada no dialog
    // VIEWTAGS é a TAG do PNEUDRAGANDDROP QUE SOFREU O DROP
    // MOVIMENTAR é o boolean que informa se devemos movimentar o pneu ou não

    public void onPreencherAfericaoCalibragem(View viewClicada, View viewTag, Boolean movimentar){

        // Every dialog field is looked up inside the clicked view's direct parent, which must be a
        // ConstraintLayout that contains all of these IDs.
        ConstraintLayout parent = (ConstraintLayout) viewClicada.getParent();

        TextView dataHora;
        EditText calibragem, sulco01, sulco02, sulco03, sulco04, sulco05;
        Spinner spinnerStatusAferi, spinnerMotivoRetirado;

        // A missing ID returns null here and fails later at the first getText call on that field.
        dataHora = parent.findViewById(R.id.textViewNovaAferiDataHora);
        calibragem = parent.findViewById(R.id.editTextNovaAferiCalibragem);
        sulco01 = parent.findViewById(R.id.editTextNovaAferiSulco01);
        sulco02 = parent.findViewById(R.id.editTextNovaAferiSulco02);
        sulco03 = parent.findViewById(R.id.editTextNovaAferiSulco03);
        sulco04 = parent.findViewById(R.id.editTextNovaAferiSulco04);
        sulco05 = parent.findViewById(R.id.editTextNovaAferiSulco05);
        spinnerMotivoRetirado = parent.findViewById(R.id.spinnerMotivoRetirada);
        spinnerStatusAferi = parent.findViewById(R.id.spinnerNovaAferiStatus);

        // Expects text like "D - H": splitting on " - " gives ["D", "H"], used below as the
        // measurement date and hour. Text without the separator has no element 1 and throws
        // ArrayIndexOutOfBoundsException when the hour is read.
        String dataHoraSeparada[] = dataHora.getText().toString().split(" - ");
        // The dropped view's tag must be a String array: element 1 is the equipment number to
        // match and element 2 chooses which tyre list is searched.
        String pneuTag[] = (String[]) viewTag.getTag();

        // SALVANDO AFERIÇÃO DE SULCO
        if (!sulco01.getText().toString().equals("") && sulco01.getText() != null || !sulco02.getText().toString().equals("") && sulco02.getText() != null) {

            // CRIANDO AFERIÇÃO
            List<PneusAfericaoUiModel> listaPneusAfericaosUi = configsAndModels.getListaPneusAfericaoUiModel();
            // Runs before the tyre is searched for, so the earlier groove entry for this equipment
            // number is removed even when no tyre in the chosen list matches.
            deleteLastAfericao(listaPneusAfericaosUi, pneuTag[1]);
            // The tag type picks the list, and only the spare and chassis cases can create a
            // movement entry.
            switch (pneuTag[2]) {
                case "Estepe":
                case "Steppe":
                    // Only the first tyre whose equnr equals the tag's number is updated, because
                    // the loop breaks after handling it.
                    for(PneusEstepesMobUiModel pneusEstepesMobUiModel : pneusEstepe) {
                        if (pneusEstepesMobUiModel.getEqunr().equals(pneuTag[1])) {
                            PneusAfericaoUiModel afericao = new PneusAfericaoUiModel();
                            afericao.setEqunr(pneusEstepesMobUiModel.getEqunr());
                            afericao.setInvnr(pneusEstepesMobUiModel.getInvnr());
                            afericao.setEqktx("PNEU");
                            afericao.setHerst(pneusEstepesMobUiModel.getHerst());
                            // Date and hour come from the dialog's displayed text, not from the
                            // clock. The movement entry below uses the clock instead.
                            afericao.setDtMed(dataHoraSeparada[0]);
                            afericao.setHrMed(dataHoraSeparada[1]);
                            // An empty groove field becomes "0", so an entry where only sulco01
                            // was typed stores zero for sulco02 to sulco05. Non-numeric text makes
                            // the BigDecimal constructor throw NumberFormatException.
                            afericao.setSulco01(new BigDecimal(!sulco01.getText().toString().equals("") && sulco01.getText() != null ? sulco01.getText().toString() : "0"));
                            afericao.setSulco02(new BigDecimal(!sulco02.getText().toString().equals("") && sulco02.getText() != null ? sulco02.getText().toString() : "0"));
                            afericao.setSulco03(new BigDecimal(!sulco03.getText().toString().equals("") && sulco03.getText() != null ? sulco03.getText().toString() : "0"));
                            afericao.setSulco04(new BigDecimal(!sulco04.getText().toString().equals("") && sulco04.getText() != null ? sulco04.getText().toString() : "0"));
                            afericao.setSulco05(new BigDecimal(!sulco05.getText().toString().equals("") && sulco05.getText() != null ? sulco05.getText().toString() : "0"));
                            // The new entry is appended to the shared list returned by
                            // getListaPneusAfericaoUiModel and also passed to criarAfericao below.
                            listaPneusAfericaosUi.add(afericao);
                            // The same parsed values are also stored on the tyre model itself as
                            // its new groove depths.
                            pneusEstepesMobUiModel.setNewSulco01(new BigDecimal(!sulco01.getText().toString().equals("") && sulco01.getText() != null ? sulco01.getText().toString() : "0"));
                            pneusEstepesMobUiModel.setNewSulco02(new BigDecimal(!sulco02.getText().toString().equals("") && sulco02.getText() != null ? sulco02.getText().toString() : "0"));
                            pneusEstepesMobUiModel.setNewSulco03(new BigDecimal(!sulco03.getText().toString().equals("") && sulco03.getText() != null ? sulco03.getText().toString() : "0"));
                            pneusEstepesMobUiModel.setNewSulco04(new BigDecimal(!sulco04.getText().toString().equals("") && sulco04.getText() != null ? sulco04.getText().toString() : "0"));
                            pneusEstepesMobUiModel.setNewSulco05(new BigDecimal(!sulco05.getText().toString().equals("") && sulco05.getText() != null ? sulco05.getText().toString() : "0"));
                            configsAndModels.criarAfericao(afericao);
                            // A movement entry is created only when the caller asks for one. The
                            // groove entry above is recorded either way.
                            if (movimentar) {
                                PneusMovimentados pneusMovimentados = new PneusMovimentados();
                                pneusMovimentados.setEqunr(pneusEstepesMobUiModel.getEqunr());
                                pneusMovimentados.setInvnr(pneusEstepesMobUiModel.getInvnr());
                                // Allocation date and time are taken from the device clock at save
                                // time.
                                pneusMovimentados.setDtAloc(LocalDateTime.now());
                                pneusMovimentados.setHrAloc(LocalTime.now());
                                // Takes the spinner text before its first hyphen and drops that
                                // part's last character. For example, "A1 - text" splits to "A1 "
                                // and becomes "A1". There must be at least one character before
                                // the hyphen, or substring gets an end index of -1 and throws.
                                String stat = spinnerStatusAferi.getSelectedItem().toString().split("-")[0];
                                pneusMovimentados.setStat(stat.substring(0, stat.length() - 1));
                                // The movement is tied to the vehicle currently held in
                                // ConfigsAndModels.
                                pneusMovimentados.setHequi(configsAndModels.getVeiculo().getEqunr());
                                // The removal-reason code is parsed the same way as the status:
                                // text before the first hyphen, minus its last character.
                                String mtdes = spinnerMotivoRetirado.getSelectedItem().toString().split("-")[0];
                                pneusMovimentados.setIdMtdes(mtdes.substring(0, mtdes.length() - 1));
                                configsAndModels.criarMovimentacao(pneusMovimentados);
                            }
                            // Stops at the first match, so a duplicate equnr in the list is never
                            // updated.
                            break;
                        }
                    }
                    break;
                // Chassis tyres follow the same steps as spares, but search the vehicle tyre list.
                case "Chassis":
                case "Chassi":
                    for(PneusVeiculoUiModel pneusVeiculoUiModel : pneusVeiculo) {
                        if (pneusVeiculoUiModel.getEqunr().equals(pneuTag[1])) {
                            PneusAfericaoUiModel afericao = new PneusAfericaoUiModel();
                            afericao.setEqunr(pneusVeiculoUiModel.getEqunr());
                            afericao.setInvnr(pneusVeiculoUiModel.getInvnr());
                            afericao.setEqktx("PNEU");
                            afericao.setHerst(pneusVeiculoUiModel.getHerst());
                            afericao.setDtMed(dataHoraSeparada[0]);
                            afericao.setHrMed(dataHoraSeparada[1]);
                            afericao.setSulco01(new BigDecimal(!sulco01.getText().toString().equals("") && sulco01.getText() != null ? sulco01.getText().toString() : "0"));
                            afericao.setSulco02(new BigDecimal(!sulco02.getText().toString().equals("") && sulco02.getText() != null ? sulco02.getText().toString() : "0"));
                            afericao.setSulco03(new BigDecimal(!sulco03.getText().toString().equals("") && sulco03.getText() != null ? sulco03.getText().toString() : "0"));
                            afericao.setSulco04(new BigDecimal(!sulco04.getText().toString().equals("") && sulco04.getText() != null ? sulco04.getText().toString() : "0"));
                            afericao.setSulco05(new BigDecimal(!sulco05.getText().toString().equals("") && sulco05.getText() != null ? sulco05.getText().toString() : "0"));
                            listaPneusAfericaosUi.add(afericao);
                            pneusVeiculoUiModel.setNewSulco01(new BigDecimal(!sulco01.getText().toString().equals("") && sulco01.getText() != null ? sulco01.getText().toString() : "0"));
                            pneusVeiculoUiModel.setNewSulco02(new BigDecimal(!sulco02.getText().toString().equals("") && sulco02.getText() != null ? sulco02.getText().toString() : "0"));
                            pneusVeiculoUiModel.setNewSulco03(new BigDecimal(!sulco03.getText().toString().equals("") && sulco03.getText() != null ? sulco03.getText().toString() : "0"));
                            pneusVeiculoUiModel.setNewSulco04(new BigDecimal(!sulco04.getText().toString().equals("") && sulco04.getText() != null ? sulco04.getText().toString() : "0"));
                            pneusVeiculoUiModel.setNewSulco05(new BigDecimal(!sulco05.getText().toString().equals("") && sulco05.getText() != null ? sulco05.getText().toString() : "0"));
                            configsAndModels.criarAfericao(afericao);
                            // Movement for a chassis tyre uses the same spinner parsing and the
                            // current vehicle as the spare case.
                            if (movimentar) {
                                PneusMovimentados pneusMovimentados = new PneusMovimentados();
                                pneusMovimentados.setEqunr(pneusVeiculoUiModel.getEqunr());
                                pneusMovimentados.setInvnr(pneusVeiculoUiModel.getInvnr());
                                pneusMovimentados.setDtAloc(LocalDateTime.now());
                                pneusMovimentados.setHrAloc(LocalTime.now());
                                String stat = spinnerStatusAferi.getSelectedItem().toString().split("-")[0];
                                pneusMovimentados.setStat(stat.substring(0, stat.length() - 1));
                                pneusMovimentados.setHequi(configsAndModels.getVeiculo().getEqunr());
                                String mtdes = spinnerMotivoRetirado.getSelectedItem().toString().split("-")[0];
                                pneusMovimentados.setIdMtdes(mtdes.substring(0, mtdes.length() - 1));
                                configsAndModels.criarMovimentacao(pneusMovimentados);
                            }
                            break;
                        }
                    }
                    break;
                // Any other type string, including a misspelled one, falls through to the
                // stock/reform/scrap/recap list.
                default:
                    // Stock tyres get a groove entry and new groove values, but no movement entry,
                    // whatever movimentar is.
                    for(PneusEstoqueReformaSucataRecapagemUiModel pneusEstoque : pneusEstoqueReformaSucataRecapagem) {
                        if (pneusEstoque.getEqunr().equals(pneuTag[1])) {
                            PneusAfericaoUiModel afericao = new PneusAfericaoUiModel();
                            afericao.setEqunr(pneusEstoque.getEqunr());
                            afericao.setInvnr(pneusEstoque.getInvnr());
                            afericao.setEqktx("PNEU");
                            afericao.setHerst(pneusEstoque.getHerst());
                            afericao.setDtMed(dataHoraSeparada[0]);
                            afericao.setHrMed(dataHoraSeparada[1]);
                            afericao.setSulco01(new BigDecimal(!sulco01.getText().toString().equals("") && sulco01.getText() != null ? sulco01.getText().toString() : "0"));
                            afericao.setSulco02(new BigDecimal(!sulco02.getText().toString().equals("") && sulco02.getText() != null ? sulco02.getText().toString() : "0"));
                            afericao.setSulco03(new BigDecimal(!sulco03.getText().toString().equals("") && sulco03.getText() != null ? sulco03.getText().toString() : "0"));
                            afericao.setSulco04(new BigDecimal(!sulco04.getText().toString().equals("") && sulco04.getText() != null ? sulco04.getText().toString() : "0"));
                            afericao.setSulco05(new BigDecimal(!sulco05.getText().toString().equals("") && sulco05.getText() != null ? sulco05.getText().toString() : "0"));
                            listaPneusAfericaosUi.add(afericao);
                            // Here criarAfericao is called before the tyre model's values are set.
                            // The other two branches set the values first.
                            configsAndModels.criarAfericao(afericao);
                            pneusEstoque.setNewSulco01(new BigDecimal(!sulco01.getText().toString().equals("") && sulco01.getText() != null ? sulco01.getText().toString() : "0"));
                            pneusEstoque.setNewSulco02(new BigDecimal(!sulco02.getText().toString().equals("") && sulco02.getText() != null ? sulco02.getText().toString() : "0"));
                            pneusEstoque.setNewSulco03(new BigDecimal(!sulco03.getText().toString().equals("") && sulco03.getText() != null ? sulco03.getText().toString() : "0"));
                            pneusEstoque.setNewSulco04(new BigDecimal(!sulco04.getText().toString().equals("") && sulco04.getText() != null ? sulco04.getText().toString() : "0"));
                            pneusEstoque.setNewSulco05(new BigDecimal(!sulco05.getText().toString().equals("") && sulco05.getText() != null ? sulco05.getText().toString() : "0"));
                            break;
                        }
                    }
                    break;
            }
        }

        // SALVANDO CALIBRAGEM
        if (!calibragem.getText().toString().equals("") && calibragem.getText() != null) {

            // CRIANDO CALIBRAGEM
            List<PneusCalibragemUiModel> listaPneusCalibragemUis = configsAndModels.getListaPneusCalibragemUiModel();
            // Pressure is handled independently of grooves: it runs whenever the pressure field
            // has text, even if no groove field was filled in.
            deleteLastCalibragem(listaPneusCalibragemUis, pneuTag[1]);
            switch (pneuTag[2]) {
                case "Estepe":
                case "Steppe":
                    for(PneusEstepesMobUiModel pneusEstepesMobUiModel : pneusEstepe) {
                        if (pneusEstepesMobUiModel.getEqunr().equals(pneuTag[1])) {
                            // Despite the variable name, this is a pressure entry, built with the
                            // same identity, date and hour fields as the groove entry.
                            PneusCalibragemUiModel afericao = new PneusCalibragemUiModel();
                            afericao.setEqunr(pneusEstepesMobUiModel.getEqunr());
                            afericao.setInvnr(pneusEstepesMobUiModel.getInvnr());
                            afericao.setEqktx("PNEU");
                            afericao.setHerst(pneusEstepesMobUiModel.getHerst());
                            afericao.setDtMed(dataHoraSeparada[0]);
                            afericao.setHrMed(dataHoraSeparada[1]);
                            // The pressure text is parsed as given, with no "0" default, since
                            // this block only runs when it is non-empty. Non-numeric text throws
                            // NumberFormatException.
                            afericao.setCalibragem(new BigDecimal(calibragem.getText().toString()));
                            listaPneusCalibragemUis.add(afericao);
                            configsAndModels.criarCalibragem(afericao);
                            // The tyre model's pressure is updated after the entry has been handed
                            // to criarCalibragem.
                            pneusEstepesMobUiModel.setNewCalibragem(new BigDecimal(calibragem.getText().toString()));
                            break;
                        }
                    }
                    break;
                case "Chassis":
                case "Chassi":
                    // Chassis branch: the vehicle tyre list is searched, and only the first match
                    // gets the pressure entry.
                    for(PneusVeiculoUiModel pneusVeiculoUiModel : pneusVeiculo) {
                        if (pneusVeiculoUiModel.getEqunr().equals(pneuTag[1])) {
                            PneusCalibragemUiModel afericao = new PneusCalibragemUiModel();
                            afericao.setEqunr(pneusVeiculoUiModel.getEqunr());
                            afericao.setInvnr(pneusVeiculoUiModel.getInvnr());
                            afericao.setEqktx("PNEU");
                            afericao.setHerst(pneusVeiculoUiModel.getHerst());
                            afericao.setDtMed(dataHoraSeparada[0]);
                            afericao.setHrMed(dataHoraSeparada[1]);
                            afericao.setCalibragem(new BigDecimal(calibragem.getText().toString()));
                            listaPneusCalibragemUis.add(afericao);
                            pneusVeiculoUiModel.setNewCalibragem(new BigDecimal(calibragem.getText().toString()));
                            configsAndModels.criarCalibragem(afericao);
                            break;
                        }
                    }
                    break;
                default:
                    // Stock branch: same pressure handling, with no movement logic in this block
                    // for any tyre type.
                    for(PneusEstoqueReformaSucataRecapagemUiModel pneusEstoque : pneusEstoqueReformaSucataRecapagem) {
                        if (pneusEstoque.getEqunr().equals(pneuTag[1])) {
                            PneusCalibragemUiModel afericao = new PneusCalibragemUiModel();
                            afericao.setEqunr(pneusEstoque.getEqunr());
                            afericao.setInvnr(pneusEstoque.getInvnr());
                            afericao.setEqktx("PNEU");
                            afericao.setHerst(pneusEstoque.getHerst());
                            afericao.setDtMed(dataHoraSeparada[0]);
                            afericao.setHrMed(dataHoraSeparada[1]);
                            afericao.setCalibragem(new BigDecimal(calibragem.getText().toString()));
                            listaPneusCalibragemUis.add(afericao);
                            configsAndModels.criarCalibragem(afericao);
                            pneusEstoque.setNewCalibragem(new BigDecimal(calibragem.getText().toString()));
                            break;
                        }
                    }
                    break;
            }

        }
    }

    /**
     * Removes only the first entry whose equnr matches, scanning from the start of the list; any
     * later duplicates stay. Does nothing when the list has no match.
     */
    private void deleteLastAfericao(List<PneusAfericaoUiModel> listaPneusAfericaosUi, String equunr) {
        int i = 0;
        for (PneusAfericaoUiModel afericaoUiModel : listaPneusAfericaosUi) {
            if (afericaoUiModel.getEqunr().equals(equunr)) {
                // The manual counter i tracks the current position so that remove(int) can be
                // used, and the immediate break means the for-each iterator is not advanced after
                // the list changes.
                listaPneusAfericaosUi.remove(i);
                break;
            }
            i++;
        }
    }

    /**
     * Same first-match removal as deleteLastAfericao, applied to the shared pressure list.
     */
    private void deleteLastCalibragem(List<PneusCalibragemUiModel> listaPneusCalibragemUi, String equunr) {
        int i = 0;
        for (PneusCalibragemUiModel calibragemUiModel : listaPneusCalibragemUi) {
            if (calibragemUiModel.getEqunr().equals(equunr)) {
                // Breaking right after remove keeps the iterator from continuing over the list it
                // has just modified.
                listaPneusCalibragemUi.remove(i);
                break;
            }
            i++;
        }
    }

}
