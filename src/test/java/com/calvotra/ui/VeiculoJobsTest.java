/*
 * Drives the vehicle screens through their real clicks, drags and dialogs under Robolectric, then
 * checks the outcome in the app's offline store or, after a sync, in the entities the backend
 * received. Each test starts from a JobsHost, logs in, types a plate and odometer, and works on
 * the MovimentacaoVeiculoActivity that opens. Helpers find tyre views by walking the view tree for
 * their String[] tag, act on them, then idle the main looper so posted work finishes before the
 * next step. Dialogs are read with getLatestDialog straight after the click that opens them, so
 * the order of steps within a test matters.
 */
package com.calvotra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.JobsHost;
import com.calvotra.R;
import com.calvotra.mdfuncitons.ListaDispositivos;
import com.calvotra.sap.proxys.InfoVeiculo;
import com.calvotra.sap.proxys.OrderMaintenance;
import com.calvotra.sap.proxys.PneusCalvotra;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import probe.TyreProbe;

/**
 * Jobs on the vehicle screens and the groove-tolerance rule, each job from the launcher, logged in
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VeiculoJobsTest {
    /**
     * Rebuilt before every test and closed after it. All helpers reach the app, the started
     * activities and the backend through it, so a test that needs other data must replace it, not
     * merely close it.
     */
    private JobsHost host;

    @Before
    public void setUp() throws Exception {
        host = new JobsHost();
    }

    @After
    public void tearDown() throws Exception {
        host.close();
    }

    @Test
    public void regra_toleranciaDeSulcoDe5mm() {
        // 12 and 7 are 5 apart and pass, while 14 and 8 are 6 apart and fail, so a gap of exactly
        // 5 is still within tolerance.
        assertTrue(MovimentacaoVeiculoActivity.checkToleranciaPermitidaSulco(new BigDecimal("12"), new BigDecimal("7")));
        assertFalse(MovimentacaoVeiculoActivity.checkToleranciaPermitidaSulco(new BigDecimal("14"), new BigDecimal("8")));
        // A zero first value passes even with a gap of 16, so zero is not held to the 5 limit.
        assertTrue(MovimentacaoVeiculoActivity.checkToleranciaPermitidaSulco(BigDecimal.ZERO, new BigDecimal("16")));
    }

    /** Types the plate and odometer on the vehicle screen and enters the vehicle's tyre screen. */
    private MovimentacaoVeiculoActivity abrirVeiculo(String placa, String hodometro) {
        SelecaoVeiculoActivity selecao = host.logInFromStart();
        ((TextView) selecao.findViewById(R.id.input_placa_dialog)).setText(placa);
        ((TextView) selecao.findViewById(R.id.input_hodom_dialog)).setText(hodometro);
        // The click starts the next activity. host.next then hands it back so the caller can keep
        // driving the flow.
        selecao.findViewById(R.id.buttonDialogPlacaEntrar).performClick();
        return host.next(MovimentacaoVeiculoActivity.class);
    }

    @Test
    public void placaEHodometroAbremOsPneusDoVeiculo() {
        MovimentacaoVeiculoActivity mov = abrirVeiculo("ABC1D23", "125500");
        List<String> chassi = new ArrayList<>();
        textos(mov.findViewById(R.id.constraintLayoutChassi), chassi);
        // The list itself is the failure message, so a miss shows every text that was found on the
        // chassis.
        assertTrue(chassi.toString(), chassi.containsAll(List.of("0001", "0002", "0003", "0004", "0005", "0006")));
        assertEquals(1, ((ViewGroup) mov.findViewById(R.id.linearLayoutEstepe)).getChildCount());
        // Six tyres are mounted, one of them the spare, and three more are in stock.
        assertEquals(3, ((RecyclerView) mov.findViewById(R.id.recyclerViewPneus)).getAdapter().getItemCount());
    }

    /** The plate field offers the plates that match what is typed, whatever was typed before. */
    @Test
    public void placaOfereceAsPlacasDoQueSeDigita() {
        AutoCompleteTextView placa = host.logInFromStart().findViewById(R.id.input_placa_dialog);
        // Two prefixes in turn: the second pass shows the suggestions are filtered again for new
        // text, not left over from the first.
        for (String digitado : new String[] {"XY", "AB"}) {
            placa.setText(digitado);
            // Polled rather than asserted at once, because the suggestions appear only after the
            // text change has been processed.
            JobsHost.idleUntil(() -> placa.getAdapter().getCount() == 1
                    && placa.getAdapter().getItem(0).toString().startsWith(digitado));
        }
    }

    /**
     * Opening a vehicle again after the back dialog's OK emptied the app's lists, and after a save that no sync has
     * sent yet.
     */
    @Test
    public void outroVeiculoDepoisDeVoltarEHodometroSalvoAntesDoSync() throws Exception {
        // The default host is closed first so that only one host, built from the modified data, is
        // live.
        host.close();
        host = new JobsHost(xyzComDoisEixos());
        // Back on the tyre screen opens a confirmation dialog. Its OK, clicked next, leads back to
        // the vehicle selection.
        abrirVeiculo("ABC1D23", "125500").onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPopUpManutencaoOk).performClick();
        SelecaoVeiculoActivity selecao = host.next(SelecaoVeiculoActivity.class);
        ((TextView) selecao.findViewById(R.id.input_placa_dialog)).setText("XYZ9K87");
        ((TextView) selecao.findViewById(R.id.input_hodom_dialog)).setText("80300");
        selecao.findViewById(R.id.buttonDialogPlacaEntrar).performClick();
        MovimentacaoVeiculoActivity mov = host.next(MovimentacaoVeiculoActivity.class);
        List<String> chassi = new ArrayList<>();
        textos(mov.findViewById(R.id.constraintLayoutChassi), chassi);
        // 0007 and 0008 come from the sample data; 0021 and 0022 come from the axle that
        // xyzComDoisEixos adds.
        assertTrue(chassi.toString(), chassi.containsAll(List.of("0007", "0008", "0021", "0022")));

        aferirTodos(mov);
        salvar(mov, "80400");
        selecao = host.next(SelecaoVeiculoActivity.class);
        ((TextView) selecao.findViewById(R.id.input_placa_dialog)).setText("XYZ9K87");
        // compareTo ignores scale, so a field showing "80400.000" still equals 80400. This shows
        // the saved reading is offered before any sync.
        assertEquals(0, new BigDecimal("80400").compareTo(
                new BigDecimal(((TextView) selecao.findViewById(R.id.tvHdAntigo)).getText().toString())));
    }

    /** After the back dialog's OK, the tyre look-up still finds the vehicle's and the stock's tyres. */
    @Test
    public void consultaDepoisDeVoltarAchaOsPneus() {
        abrirVeiculo("ABC1D23", "125500").onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPopUpManutencaoOk).performClick();
        SelecaoVeiculoActivity selecao = host.next(SelecaoVeiculoActivity.class);
        ((NavigationView) selecao.findViewById(R.id.nav_item_lista)).getMenu().performIdentifierAction(R.id.consulta_menu, 0);
        ConsultaPneuActivity consulta = host.next(ConsultaPneuActivity.class);
        TextView local = consulta.findViewById(R.id.tv_local_pneu);
        ((EditText) consulta.findViewById(R.id.input_pneu)).setText("0003");
        consulta.findViewById(R.id.buttonConsultar).performClick();
        // 0003 is found mounted: vehicle 10000001, axle 2, side LEE.
        assertEquals("Pneu encontrado no veiculo 10000001 no eixo 2 no lado LEE", local.getText().toString());
        ((EditText) consulta.findViewById(R.id.input_pneu)).setText("0010");
        consulta.findViewById(R.id.buttonConsultar).performClick();
        // 0010 is not on a vehicle, so the look-up reports the stock message instead.
        assertEquals(consulta.getString(R.string.pneu_encontrado_no_estoque), local.getText().toString());
    }

    /** The sample data with a rear axle under XYZ9K87 too (tyres 0021 and 0022 outside), as on a 4x2 truck. */
    private static Reader xyzComDoisEixos() throws IOException {
        JsonObject data = JsonParser.parseReader(new FileReader("stubs/backend/sample-data.json")).getAsJsonObject();
        JsonObject sets = data.getAsJsonObject("sets");
        // deepCopy leaves the original element untouched. Only the copy gets the new number, image
        // and position before it is appended.
        JsonObject eixo = sets.getAsJsonArray("MapaPneusSet").get(2).getAsJsonObject().deepCopy();
        eixo.addProperty("EixoNr", "2");
        eixo.addProperty("Eixo", "eixo_diferencial.gif");
        eixo.addProperty("EixoEqunrPos", "10000002/2");
        for (String lado : new String[] {"Lee", "Lde"}) {
            // A copy of PneusSet element 6 is made for each side, so the two new tyres share its
            // other fields.
            JsonObject pneu = sets.getAsJsonArray("PneusSet").get(6).getAsJsonObject().deepCopy();
            String invnr = lado.equals("Lee") ? "0021" : "0022";
            // For "Lee", invnr is 0021, so Equnr becomes 20000021 and PosicaoPneu becomes
            // "2/T/20000021". "Lde" gives 0022 and 20000022.
            pneu.addProperty("Equnr", "2000" + invnr);
            pneu.addProperty("Invnr", invnr);
            pneu.addProperty("InvnrAtual", invnr);
            pneu.addProperty("EixoAtual", "2");
            pneu.addProperty("PosicaoAtual", lado.toUpperCase());
            pneu.addProperty("PosicaoPneu", "2/T/2000" + invnr);
            sets.getAsJsonArray("PneusSet").add(pneu);
            // The axle's side fields point at the same equipment and position as the tyre added
            // above. This keeps the map and the tyre set consistent.
            eixo.addProperty(lado + "Equnr", "2000" + invnr);
            eixo.addProperty(lado + "Invnr", invnr);
            eixo.addProperty(lado + "Pos", "2/T/2000" + invnr);
        }
        sets.getAsJsonArray("MapaPneusSet").add(eixo);
        // The whole modified document, as text, is what the new JobsHost reads.
        return new StringReader(data.toString());
    }

    @Test
    public void arrastarPneusEntreChassiEEstoque() throws Exception {
        // stock tyre 0010 is marked as one that must not go on a directional axle
        HttpURLConnection merge = (HttpURLConnection) new URL(host.backend.url()
                + "/YOUR_CONNECTION_ID/PneusEstoqueSet('20000010')").openConnection();
        // HttpURLConnection accepts only standard methods, so MERGE is tunnelled as a POST with
        // the X-HTTP-Method header.
        merge.setRequestMethod("POST");
        merge.setRequestProperty("X-HTTP-Method", "MERGE");
        merge.setRequestProperty("Content-Type", "application/json");
        merge.setDoOutput(true);
        try (OutputStream out = merge.getOutputStream()) {
            out.write("{\"PbEixo\": true}".getBytes(StandardCharsets.UTF_8));
        }
        // 204 confirms the backend took the flag before the vehicle is opened and its stock is
        // loaded.
        assertEquals(204, merge.getResponseCode());
        MovimentacaoVeiculoActivity mov = abrirVeiculo("ABC1D23", "125500");
        RecyclerView estoque = mov.findViewById(R.id.recyclerViewPneus);

        // tyre 0001 from the directional axle to the stock: gauged on drop, groove 1 far off the last (16) asks first
        View pneu = pneu(mov.findViewById(R.id.constraintLayoutChassi), "20000001");
        // The slot is kept before the drag because the tyre view leaves it once it is dropped on
        // the stock.
        View slot = (View) pneu.getParent();
        // The long click starts the drag, as a user's press would, so the drop below carries a
        // real drag in progress.
        pneu.performLongClick();
        assertTrue(soltar(estoque, pneu));
        Dialog afericao = ShadowDialog.getLatestDialog();
        // Groove 1 at 8 against a last reading of 16 is 8 apart, more than 5, so Adicionar opens
        // the supervisor dialog. Its OK accepts the reading.
        preencher(afericao, "8");
        ((Spinner) afericao.findViewById(R.id.spinnerMotivoRetirada)).setSelection(1);
        afericao.findViewById(R.id.buttonAdicionar).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPopUpManutencaoOk).performClick();
        ShadowLooper.idleMainLooper();
        // The stock grows from 3 to 4 once 0001 lands in it.
        assertEquals(4, estoque.getAdapter().getItemCount());

        // the directional-axle rule refuses 0010 on the freed directional slot
        View pneu10 = linhaEstoque(estoque, "20000010");
        pneu10.performLongClick();
        // The drop returns false, so the slot refused the tyre.
        assertFalse(soltar(slot, pneu10));
        assertEquals("Pneu 20000010 não pode ser movimentado para eixo direcional!", ShadowToast.getTextOfLatestToast());

        // 0011 goes there
        View pneu11 = linhaEstoque(estoque, "20000011");
        pneu11.performLongClick();
        assertTrue(soltar(slot, pneu11));
        afericao = ShadowDialog.getLatestDialog();
        // All four grooves are 18, so no supervisor dialog is expected here before Adicionar.
        preencher(afericao, "18");
        afericao.findViewById(R.id.buttonAdicionar).performClick();
        ShadowLooper.idleMainLooper();
        // Stock goes back from 4 to 3 once 0011 leaves it.
        assertEquals(3, estoque.getAdapter().getItemCount());

        // the spare 0009 to the stock, status left on its first item (E0012 - Em Avaliação): the save writes that status
        View estepe = pneu(mov.findViewById(R.id.linearLayoutEstepe), "20000009");
        estepe.performLongClick();
        assertTrue(soltar(estoque, estepe));
        afericao = ShadowDialog.getLatestDialog();
        preencher(afericao, "14");
        ((Spinner) afericao.findViewById(R.id.spinnerMotivoRetirada)).setSelection(1);
        afericao.findViewById(R.id.buttonAdicionar).performClick();
        ShadowLooper.idleMainLooper();

        aferirTodos(mov);
        salvar(mov, "125500");
        // The spare's Reforma record carries the status left on the spinner.
        assertEquals("E0012", store().getReformaSet().stream()
                .filter(r -> "20000009".equals(r.getEqunr())).findFirst().get().getEstat());
        // 0011 now records vehicle 10000001 as its current holder.
        assertEquals("10000001", store().getPneusSet().stream()
                .filter(p -> "20000011".equals(p.getEqunr())).findFirst().get().getHequiAtual());
        // 0011 is also gone from the stock set, so a move updates both sets.
        assertTrue(store().getPneusEstoqueSet().stream().noneMatch(p -> "20000011".equals(p.getEqunr())));
    }

    /** The drop of a dragged view on a container, as the system delivers it; whether the container took it. */
    private static boolean soltar(View alvo, View arrastado) {
        // DRAG_STARTED goes first, because a view receives the drop only if its drag listener
        // accepted the start of the drag. The dragged view travels as the local state.
        alvo.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DRAG_STARTED, 0, 0, 0, 0, 0, arrastado,
                null, null, null, null, false));
        // The return value is what the container's handling of the drop returned, so false means
        // the drop was refused.
        return alvo.dispatchDragEvent(DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, arrastado,
                null, null, null, null, false));
    }

    /**
     * Groove 1 gets sulco1 and the other three grooves get 16 when sulco1 is "8", otherwise 18.
     * For example, "14" gives 14, 18, 18, 18. Pressure is always 110.
     */
    private static void preencher(Dialog afericao, String sulco1) {
        ((EditText) afericao.findViewById(R.id.editTextNovaAferiSulco01)).setText(sulco1);
        for (int id : new int[] {R.id.editTextNovaAferiSulco02, R.id.editTextNovaAferiSulco03,
                R.id.editTextNovaAferiSulco04}) {
            ((EditText) afericao.findViewById(id)).setText(sulco1.equals("8") ? "16" : "18");
        }
        ((EditText) afericao.findViewById(R.id.editTextNovaAferiCalibragem)).setText("110");
    }

    /** The stock row of the tyre, scrolled into view. */
    private static View linhaEstoque(RecyclerView estoque, String equnr) {
        // A RecyclerView binds only the rows on screen. Each position is scrolled to and the
        // looper idled briefly so that row is laid out before the tree is searched.
        for (int i = 0; i < estoque.getAdapter().getItemCount(); i++) {
            estoque.scrollToPosition(i);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            View linha = pneu(estoque, equnr);
            if (linha != null) {
                return linha;
            }
        }
        // Null when no row, even after scrolling through every position, carries that equnr.
        return null;
    }

    /** The view tagged with the tyre's equnr (a chassis image or a stock row). */
    private static View pneu(View view, String equnr) {
        // Element 1 of the String[] tag holds the equnr. Any view without such a tag is only
        // searched through its children.
        if (view.getTag() instanceof String[] && equnr.equals(((String[]) view.getTag())[1])) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = pneu(((ViewGroup) view).getChildAt(i), equnr);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing under the view matches; callers that click the result expect the tyre
        // to be there.
        return null;
    }

    @Test
    public void aferirAMaoCriaAfericoesECalibragens() {
        MovimentacaoVeiculoActivity mov = abrirVeiculo("ABC1D23", "125500");
        // groove 1 at 8 against the last 16 asks the supervisor; Cancel goes back to the gauging
        pneu(mov.findViewById(R.id.constraintLayoutChassi), "20000001").performClick();
        Dialog afericao = ShadowDialog.getLatestDialog();
        preencher(afericao, "8");
        afericao.findViewById(R.id.buttonAdicionar).performClick();
        Dialog supervisor = ShadowDialog.getLatestDialog();
        // The expected message names groove "01" between the two string resources, so only groove
        // 1 is out of tolerance.
        assertEquals(mov.getString(R.string.toast_afericao_sulcos) + "01" + mov.getString(R.string.toast_afericao_acima_permitidas),
                ((TextView) supervisor.findViewById(R.id.textViewPopUpManutencao)).getText().toString());
        supervisor.findViewById(R.id.buttonPopUpManutencaoCancel).performClick();
        // Cancel on the supervisor dialog leaves the gauging dialog open to correct the reading.
        assertTrue(afericao.isShowing());
        afericao.findViewById(R.id.buttonCancelar).performClick();
        aferirTodos(mov);
        salvar(mov, "125500");
        // Six tyres are each gauged once by aferirTodos, giving six groove records and six
        // pressure records.
        assertEquals(6, store().getAfericoesSet().size());
        assertEquals(6, store().getCalibragensSet().size());
        // The first groove record holds 15, not the cancelled 8, so the abandoned gauging was not
        // stored.
        assertEquals(0, new BigDecimal("15").compareTo(store().getAfericoesSet().get(0).getSulco01()));
    }

    @Test
    public void sondaPareadaPreencheAAfericao() throws Exception {
        // The probe is set up before the Bluetooth button, so the device list has a device to
        // offer.
        TyreProbe sonda = new TyreProbe(host.app, "SONDA", "00:11:22:33:44:55");
        SelecaoVeiculoActivity selecao = host.logInFromStart();
        selecao.findViewById(R.id.buttonBluetooth).performClick();
        ListaDispositivos lista = host.next(ListaDispositivos.class);
        ListView dispositivos = lista.getListView();
        dispositivos.performItemClick(dispositivos.getAdapter().getView(0, null, dispositivos), 0, 0);
        // The chosen device's result intent is passed back by hand to the selection screen, the
        // activity that asked for it, which then connects.
        shadowOf(selecao).receiveResult(shadowOf(selecao).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(lista).getResultIntent());
        // The vehicle is opened only after the connection is up, so readings reach the dialog.
        JobsHost.idleUntil(sonda::connected);

        ((TextView) selecao.findViewById(R.id.input_placa_dialog)).setText("ABC1D23");
        ((TextView) selecao.findViewById(R.id.input_hodom_dialog)).setText("125500");
        selecao.findViewById(R.id.buttonDialogPlacaEntrar).performClick();
        MovimentacaoVeiculoActivity mov = host.next(MovimentacaoVeiculoActivity.class);
        pneu(mov.findViewById(R.id.constraintLayoutChassi), "20000001").performClick();
        Dialog afericao = ShadowDialog.getLatestDialog();
        // one reading at a time, as the gauge is put on each groove
        int[] campos = {R.id.editTextNovaAferiSulco01, R.id.editTextNovaAferiSulco02, R.id.editTextNovaAferiSulco03,
                R.id.editTextNovaAferiSulco04, R.id.editTextNovaAferiCalibragem};
        String[] leituras = {"14", "13", "12", "11", "105"};
        // The first four readings are groove values and the fifth is pressure. Each one is sent
        // only after the field before it has filled.
        for (int i = 0; i < campos.length; i++) {
            if (i < 4) {
                sonda.groove(leituras[i]);
            } else {
                sonda.pressure(leituras[i]);
            }
            EditText campo = afericao.findViewById(campos[i]);
            // The field fills asynchronously after the probe sends, so the test polls until it is
            // non-empty.
            JobsHost.idleUntil(() -> campo.getText().length() > 0);
            assertEquals(leituras[i], campo.getText().toString());
        }

        // two readings in before the screen takes the first: each fills its own groove
        afericao.findViewById(R.id.buttonCancelar).performClick();
        pneu(mov.findViewById(R.id.constraintLayoutChassi), "20000002").performClick();
        Dialog outra = ShadowDialog.getLatestDialog();
        sonda.groove("9");
        sonda.groove("8");
        EditText sulco2 = outra.findViewById(R.id.editTextNovaAferiSulco02);
        // Groove 2 is the field that fills last, so waiting on it means both readings have landed.
        JobsHost.idleUntil(() -> sulco2.getText().length() > 0);
        assertEquals("9", ((EditText) outra.findViewById(R.id.editTextNovaAferiSulco01)).getText().toString());
        assertEquals("8", sulco2.getText().toString());
    }

    @Test
    public void veiculoEmManutencaoAtualizaInfoVeiculo() {
        MovimentacaoVeiculoActivity mov = abrirVeiculo("ABC1D23", "125500");
        mov.findViewById(R.id.checkBoxVeiculoManutencao).performClick();
        // Ticking the box opens a confirmation dialog; the change takes effect only after its OK.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonPopUpManutencaoOk).performClick();
        salvar(mov, "125500");
        // After the save, the vehicle's record in the store is marked with Flinativo true.
        assertEquals(Boolean.TRUE, veiculo("ABC1D23").getFlinativo());
    }

    @Test
    public void ordemDeManutencaoDoVeiculoComOTipoEscolhido() {
        MovimentacaoVeiculoActivity mov = abrirVeiculo("ABC1D23", "125500");
        mov.findViewById(R.id.btn_info_veic).performClick();
        Dialog ordem = ShadowDialog.getLatestDialog();
        Spinner tipos = ordem.findViewById(R.id.spinnerTipoOrdem);
        assertEquals(3, tipos.getCount()); // "Selecione", PM01 (vehicle) and PM03 (implement); not the tyre's PM02
        tipos.setSelection(1);
        // Idling lets the spinner's selection handling run before the note is typed and the order
        // added.
        ShadowLooper.idleMainLooper();
        ((EditText) ordem.findViewById(R.id.edtObs)).setText("Freio");
        ordem.findViewById(R.id.buttonAdicionar).performClick();
        // and one for tyre 20000001, from its info dialog, in the same save
        pneu(mov.findViewById(R.id.constraintLayoutChassi), "20000001").performClick();
        // The tyre order is reached through two dialogs: the tyre's info dialog, then its
        // maintenance button.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_info_pneu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonDialogManutencaoPneu).performClick();
        Dialog ordemPneu = ShadowDialog.getLatestDialog();
        ((Spinner) ordemPneu.findViewById(R.id.spinnerTipoOrdem)).setSelection(1);
        ShadowLooper.idleMainLooper();
        ((EditText) ordemPneu.findViewById(R.id.edtObs)).setText("Furo");
        ordemPneu.findViewById(R.id.buttonAdicionar).performClick();
        aferirTodos(mov);
        salvar(mov, "125500");
        List<OrderMaintenance> ordens = store().getOrderMaintenanceCollection();
        // Both orders sit in the store after the save: the vehicle's PM01 first, then the tyre's
        // PM02.
        assertEquals(2, ordens.size());
        assertEquals("PM01", ordens.get(0).getAuart());
        assertEquals("10000001", ordens.get(0).getEqunr());
        assertEquals("PM02", ordens.get(1).getAuart());
        assertEquals("20000001", ordens.get(1).getEqunr());

        // the sync sends both; the backend numbers each order
        host.next(SelecaoVeiculoActivity.class).findViewById(R.id.btnSync).performClick();
        host.next(SyncLoadActivity.class);
        host.next(SelecaoVeiculoActivity.class);
        var enviadas = host.backend.entities("OrderMaintenanceCollection");
        assertEquals(List.of("10000001", "20000001"),
                enviadas.stream().map(o -> o.get("Equnr").getAsString()).toList());
        // Each sent order has a non-empty order number and the two numbers differ.
        assertEquals(2, enviadas.stream().map(o -> o.get("Aufnr").getAsString()).filter(n -> !n.isEmpty())
                .distinct().count());
    }

    @Test
    public void salvarDentroDoLimiteAplicaAsMudancas() {
        MovimentacaoVeiculoActivity mov = abrirVeiculo("ABC1D23", "125500");
        aferirTodos(mov);
        // The save is not applied, so the stored last reading remains 125430.
        salvar(mov, "125400"); // below the reading the vehicle was entered with
        assertEquals(0, new BigDecimal("125430").compareTo(veiculo("ABC1D23").getHodoultmed()));
        salvar(mov, "130431"); // past the last reading 125430 plus the limit 5000
        // 125430 plus 5000 gives a limit of 130430, which the toast shows at three decimals.
        // 130431 is one above it, so the save is refused.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("130430.000"));
        salvar(mov, "130000");
        // A save that is accepted leaves the tyre screen for the selection screen.
        host.next(SelecaoVeiculoActivity.class);
        assertEquals(0, new BigDecimal("130000").compareTo(veiculo("ABC1D23").getHodoultmed()));
        // the stock tyre waiting for reform (E0012) gets its Reforma record
        assertEquals("20000012", store().getReformaSet().get(0).getEqunr());
    }

    /** Gauges every chassis tyre by hand: a click on the tyre, its grooves and pressure typed, Adicionar. */
    private void aferirTodos(MovimentacaoVeiculoActivity mov) {
        // The tyre views are collected first and clicked afterwards, so the tree is not walked
        // while dialogs change it.
        List<View> pneus = new ArrayList<>();
        pneusDoChassi(mov.findViewById(R.id.constraintLayoutChassi), pneus);
        for (View pneu : pneus) {
            pneu.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // 15 in every groove is 1 away from a last reading of 16, such as tyre 0001's, so no
            // supervisor dialog is expected.
            for (int id : new int[] {R.id.editTextNovaAferiSulco01, R.id.editTextNovaAferiSulco02,
                    R.id.editTextNovaAferiSulco03, R.id.editTextNovaAferiSulco04}) {
                ((EditText) dialog.findViewById(id)).setText("15");
            }
            ((EditText) dialog.findViewById(R.id.editTextNovaAferiCalibragem)).setText("110");
            dialog.findViewById(R.id.buttonAdicionar).performClick();
            // Idling after each Adicionar lets the dialog close before the next tyre is clicked.
            ShadowLooper.idleMainLooper();
        }
    }

    private static void pneusDoChassi(View view, List<View> out) {
        // Element 2 of the tag names the place. Only "Chassi" views are collected, and a matched
        // view's children are not searched.
        if (view.getTag() instanceof String[] && "Chassi".equals(((String[]) view.getTag())[2])) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pneusDoChassi(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The save button, the odometer typed in its dialog, and Save. */
    private void salvar(MovimentacaoVeiculoActivity mov, String hodometro) {
        // The odometer is typed into the dialog this button opens; saving happens only on that
        // dialog's button.
        mov.findViewById(R.id.buttonSalvarModificacoes).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextHodometroAtual)).setText(hodometro);
        dialog.findViewById(R.id.buttonHodometroSalvar).performClick();
        // Idling lets the save and any toast or screen change settle before the caller checks
        // them.
        ShadowLooper.idleMainLooper();
    }

    private PneusCalvotra store() {
        // The in-app offline store: assertions read what a save wrote here, before any sync sends
        // it.
        return host.app.getMyOfflineServiceContainer();
    }

    private InfoVeiculo veiculo(String placa) {
        // Throws when no vehicle has the plate, so a missing vehicle fails the test at once.
        return store().getInfoVeiculoSet().stream().filter(v -> placa.equals(v.getLicenseNum())).findFirst().get();
    }

    private static void textos(View view, List<String> out) {
        // Every TextView's text is collected, in tree order, from the whole subtree.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textos(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
