/*
 * Robolectric tests that drive the tyre screens end to end from the launcher. Each test opens a
 * JobsHost in try-with-resources, optionally built on a Reader of altered sample data; open() logs
 * in and taps a drawer item of SelecaoVeiculoActivity to reach the screen under test. Helpers type
 * into fields, select spinner positions and find tyre cards in a laid-out RecyclerView, letting
 * the main looper run so listeners fire as on a device. Results are read back from the offline
 * store's sets through stored(), from the latest toast, and in one test from the backend after a
 * sync.
 */
package com.calvotra.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvotra.JobsHost;
import com.calvotra.R;
import com.calvotra.sap.proxys.CadastroPneu;
import com.calvotra.sap.proxys.PneusCalvotra;
import com.calvotra.sap.proxys.PneusDefinirStatus;
import com.calvotra.sap.proxys.PneusEnviar;
import com.calvotra.sap.proxys.PneusReceber;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * Tyre jobs as a supervisor runs them from the start (the sample user is one): create, look up, set the status
 * of, send, receive and scrap tyres, each reached through the vehicle screen's drawer; and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp") // tall enough for every tyre card of the lists to be laid out
public class TyreJobsTest {

    /**
     * Runs once before any test of the class, so every screen opened here already gets device-like
     * spinner selection.
     */
    @BeforeClass
    public static void realSpinners() {
        // Robolectric's spinner otherwise tells its listener of setSelection(int) at once and with no view, which the
        // app's Kotlin listeners (a non-null view) can't take; Android tells it on the next layout, with the view
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * The property is JVM-wide, so it is cleared after the class to leave later test classes with
     * the default behaviour.
     */
    @AfterClass
    public static void spinnersAsBefore() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Logs in from the launcher and opens a drawer item of the vehicle screen. */
    private static <T extends Activity> T open(JobsHost host, int item, Class<T> screen) {
        // A fresh login each time; the vehicle screen it returns is the one whose drawer is used.
        SelecaoVeiculoActivity selecao = host.logInFromStart();
        ((NavigationView) selecao.findViewById(R.id.nav_item_lista)).getMenu().performIdentifierAction(item, 0);
        return host.next(screen);
    }

    /** Lets the main looper run a few frames (layout, the spinners' selection callbacks). */
    private static void frame() {
        // Advances the main looper by 200 ms, which in these tests lets layout pass and the
        // spinners' deferred selection callbacks run.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    /** The card of a tyre in a screen's list, as laid out. */
    private static View card(Activity screen, int list, String equnr) {
        // Lays out first, because only children the RecyclerView has actually created are
        // searched; that is why the class's tall screen qualifier matters. The tyre number must
        // equal the card's tv_numero_pneu text exactly, or the test fails with the number in the
        // message.
        frame();
        RecyclerView rv = screen.findViewById(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (equnr.equals(((TextView) row.findViewById(R.id.tv_numero_pneu)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no card for tyre " + equnr);
    }

    private static <E> E stored(List<E> set, Function<E, String> key, String equnr) {
        // Returns the first element whose key equals the number. A null key does not match, and no
        // match fails the test rather than returning null.
        return set.stream().filter(e -> equnr.equals(key.apply(e))).findFirst()
                .orElseThrow(() -> new AssertionError("tyre " + equnr + " not in the offline store"));
    }

    private static <V extends View> V find(Object within, int id) {
        // Dispatches on what holds the view: a Dialog, a View such as a card, or otherwise an
        // Activity. The result is cast to the type the caller assigns it to, so a view of another
        // type surfaces as a ClassCastException there.
        return within instanceof Dialog ? ((Dialog) within).findViewById(id)
                : within instanceof View ? ((View) within).findViewById(id) : ((Activity) within).findViewById(id);
    }

    private static void type(Object within, int id, String text) {
        EditText field = find(within, id);
        // setText fires the field's text watchers synchronously, so masks and filters have already
        // run when this returns.
        field.setText(text);
    }

    private static void select(Object within, int id, int position) {
        Spinner spinner = find(within, id);
        spinner.setSelection(position, false); // as a tap does: the listener hears of it on the next layout
        frame();
    }

    private static PneusCalvotra store(JobsHost host) {
        // The app's offline store, read straight after a save to check what was written.
        return host.app.getMyOfflineServiceContainer();
    }

    @Test
    public void createsATyreAndRefusesAnEmptyField() throws Exception {
        try (JobsHost host = new JobsHost()) {
            CriarPneuActivity criar = open(host, R.id.criarPneu_menu, CriarPneuActivity.class);
            type(criar, R.id.editTextHodometroPlaca, "42");
            type(criar, R.id.editTextNrSerie, "SN42");
            type(criar, R.id.editTextDurabilidade1, "1");
            type(criar, R.id.editTextDurabilidade2, "2");
            type(criar, R.id.editTextDurabilidade3, "3");
            select(criar, R.id.spinnerSulcoPneu, 4);
            // Position 1 of these spinners leads to the MICHELIN, 295/80R22.5 and CAVALO values
            // asserted below.
            for (int spinner : new int[] {R.id.spinnerFabricante, R.id.spinnerAplicacao, R.id.spinnerTamanhoDimensao,
                    R.id.spinnerTipoRecapagem, R.id.spinnerEstrutura, R.id.spinnerTipoVeiculo, R.id.spinnerDesenho}) {
                select(criar, spinner, 1);
            }
            View criarPneu = criar.findViewById(R.id.buttonCapturarHodometroSalvar);

            criarPneu.performClick(); // the DOT is still empty
            // A refusal shows up both as the toast and as nothing written to the cadastro set.
            assertEquals(criar.getString(R.string.favor_preencher_todos_campos), ShadowToast.getTextOfLatestToast());
            assertTrue(store(host).getCadastroPneuSet().isEmpty());

            type(criar, R.id.editTextDOT, "2524");
            type(criar, R.id.editTextValorPneu, ""); // the price cleared
            // Cleared so the next check cannot pass on the toast left by the first refusal.
            ShadowToast.reset();
            criarPneu.performClick();
            assertEquals(criar.getString(R.string.favor_preencher_todos_campos), ShadowToast.getTextOfLatestToast());
            assertTrue(store(host).getCadastroPneuSet().isEmpty());

            type(criar, R.id.editTextValorPneu, "2500.00");
            criarPneu.performClick();
            // The 42 typed earlier becomes tyre number 10042 under the mask, and the record is
            // found by that number.
            CadastroPneu pneu = stored(store(host).getCadastroPneuSet(), CadastroPneu::getEqunr, "10042");
            assertEquals("MICHELIN", pneu.getHerst());
            assertEquals("295/80R22.5", pneu.getIdDimensao());
            assertEquals("1000", pneu.getSwerk());
            assertEquals("CAVALO", pneu.getEqart());
            assertEquals("2524", pneu.getDot());
            // BigDecimal.equals compares scale too, so the stored price must keep both decimals.
            assertEquals(new BigDecimal("2500.00"), pneu.getAnswt());
        }
    }

    @Test
    public void tyreNumberFollowsTheMask() throws Exception {
        try (JobsHost host = new JobsHost()) {
            CriarPneuActivity criar = open(host, R.id.criarPneu_menu, CriarPneuActivity.class);
            EditText numero = criar.findViewById(R.id.editTextHodometroPlaca);
            TextView mascarado = criar.findViewById(R.id.textViewIdPneu1);
            // PM_MASCARA_PNEU is CFFFF: the centre's number, then four digits
            numero.setText("7");
            assertEquals("10007", mascarado.getText().toString());
            // A longer input is cut to four digits in the field itself, and the masked number
            // follows: 123456 leaves 1234 and shows 11234.
            numero.setText("123456");
            assertEquals("1234", numero.getText().toString());
            assertEquals("11234", mascarado.getText().toString());
        }
    }

    @Test
    public void looksUpATyre() throws Exception {
        try (JobsHost host = new JobsHost()) {
            ConsultaPneuActivity consulta = open(host, R.id.consulta_menu, ConsultaPneuActivity.class);
            TextView local = consulta.findViewById(R.id.tv_local_pneu);
            // One lookup for each place a tyre is found in the sample data: on a vehicle, with the
            // message naming the vehicle, axle and side; in stock; on the send list; and nowhere.
            String[][] lookups = {
                    {"0003", "Pneu encontrado no veiculo 10000001 no eixo 2 no lado LEE"},
                    {"0010", consulta.getString(R.string.pneu_encontrado_no_estoque)},
                    {"0016", consulta.getString(R.string.pneu_encontrado_na_lista_de_pneus_a_enviar)},
                    {"9999", consulta.getString(R.string.pneu_n_o_encontrado)}};
            for (String[] lookup : lookups) {
                // Each round replaces the previous number before the button is tapped, so each
                // message belongs to its own lookup.
                type(consulta, R.id.input_pneu, lookup[0]);
                consulta.findViewById(R.id.buttonConsultar).performClick();
                assertEquals(lookup[1], local.getText().toString());
            }
        }
    }

    @Test
    public void setsTheStatusOfATyreAndSyncsIt() throws Exception {
        try (JobsHost host = new JobsHost()) {
            DefinirStatusPneusActitivty definir =
                    open(host, R.id.definir_status_pneus, DefinirStatusPneusActitivty.class);
            View card = card(definir, R.id.rvEnvioPneus, "20000013");
            // The card is selected before its status is chosen and saved.
            card.findViewById(R.id.cardViewListItems).performClick();
            select(card, R.id.statusAdp, 2); // Enviar para Sucata
            definir.findViewById(R.id.btnEnviarPneus).performClick();

            // Position 2 of the status spinner is stored as the status code E0005.
            assertEquals("E0005", stored(store(host).getPneusDefinirStatusSet(), PneusDefinirStatus::getEqunr,
                    "20000013").getEstatAval());

            // Sync opens SyncLoadActivity; idleUntil then keeps the app running until the
            // backend's first PneusDefinirStatusSet entity carries E0005.
            definir.findViewById(R.id.btnSync).performClick();
            host.next(SyncLoadActivity.class);
            JobsHost.idleUntil(() -> "E0005".equals(
                    host.backend.entities("PneusDefinirStatusSet").get(0).get("EstatAval").getAsString()));
        }
    }

    /** A status row bound afresh shows the status chosen; one chosen and then withdrawn is not set. */
    @Test
    public void aStatusRowShowsTheStatusChosenAndAWithdrawnOneIsNotSet() throws Exception {
        try (JobsHost host = new JobsHost()) {
            DefinirStatusPneusActitivty definir =
                    open(host, R.id.definir_status_pneus, DefinirStatusPneusActitivty.class);
            // The status is chosen on a card that is not selected yet.
            select(card(definir, R.id.rvEnvioPneus, "20000013"), R.id.statusAdp, 2); // Enviar para Sucata
            type(definir, R.id.search_edit_text, "0013"); // the list's rows are bound afresh
            View card = card(definir, R.id.rvEnvioPneus, "20000013");
            // The rebound row must show position 2 again rather than the spinner's first entry.
            assertEquals(2, ((Spinner) card.findViewById(R.id.statusAdp)).getSelectedItemPosition());
            card.findViewById(R.id.cardViewListItems).performClick();
            // Saving with position 0 writes an empty status, not the E0005 chosen earlier.
            select(card, R.id.statusAdp, 0); // Selecione um status
            definir.findViewById(R.id.btnEnviarPneus).performClick();
            assertEquals("", stored(store(host).getPneusDefinirStatusSet(), PneusDefinirStatus::getEqunr,
                    "20000013").getEstatAval());
        }
    }

    @Test
    public void sendsALotOfOneStatus() throws Exception {
        try (JobsHost host = new JobsHost()) {
            EnvioPneusActivity envio = open(host, R.id.envio_pneus, EnvioPneusActivity.class);
            // 20000016 is for scrap and 20000015 for retreading, so the second tap is refused with
            // a toast and only the scrap tyre stays selected.
            card(envio, R.id.rvEnvioPneus, "20000016").findViewById(R.id.cardViewListItems).performClick();
            card(envio, R.id.rvEnvioPneus, "20000015").findViewById(R.id.cardViewListItems).performClick();
            assertEquals("Selecione apenas um tipo para envio", ShadowToast.getTextOfLatestToast());

            envio.findViewById(R.id.btnEnviarPneus).performClick(); // the scrap tyre alone
            // The lot dialog is the one shown last.
            Dialog lote = ShadowDialog.getLatestDialog();
            type(lote, R.id.input_nf_envio, "5501");
            select(lote, R.id.spinner_destino_pneu, 1);
            // Focusing the cause field opens a list dialog; items 0 and 1 are both chosen and are
            // saved as the two causes C01 and C02.
            lote.findViewById(R.id.edt_causa_desativacao).requestFocus();
            AlertDialog causas = ShadowAlertDialog.getLatestAlertDialog();
            causas.getListView().performItemClick(null, 0, 0);
            causas.getListView().performItemClick(null, 1, 1);
            lote.findViewById(R.id.buttonDialogSalvar).performClick();

            PneusEnviar sucata = stored(store(host).getPneusEnviarSet(), PneusEnviar::getEqunr, "20000016");
            assertEquals("5501", sucata.getNfEnvio());
            // The destination at position 1 is saved as D02 and the supplier as 300001, and
            // UsrAcao holds the logged-in user MECANICO01.
            assertEquals("300001", sucata.getLifnr());
            assertEquals("D02", sucata.getIdDestino());
            assertEquals("C01", sucata.getIdCausa());
            assertEquals("C02", sucata.getIdCausa1());
            assertEquals("MECANICO01", sucata.getUsrAcao());

            // Selecting 20000015 is now accepted, and its lot asks for a tread band; position 1 is
            // saved as BR01.
            card(envio, R.id.rvEnvioPneus, "20000015").findViewById(R.id.cardViewListItems).performClick();
            envio.findViewById(R.id.btnEnviarPneus).performClick(); // a lot for retreading: with its tread band
            lote = ShadowDialog.getLatestDialog();
            type(lote, R.id.input_nf_envio, "5502");
            select(lote, R.id.spinner_banda_rodagem, 1);
            lote.findViewById(R.id.buttonDialogSalvar).performClick();
            PneusEnviar recapagem = stored(store(host).getPneusEnviarSet(), PneusEnviar::getEqunr, "20000015");
            assertEquals("5502", recapagem.getNfEnvio());
            assertEquals("BR01", recapagem.getIdBandarolEnv());
        }
    }

    /** The sample data with a copy of a tyre of the set, of the same status, under the number 20000018. */
    private static Reader withACopyOf(String set, String equnr) throws IOException {
        // The path is relative to the working directory the tests run in.
        JsonObject data = JsonParser.parseReader(new FileReader("stubs/backend/sample-data.json")).getAsJsonObject();
        JsonArray rows = data.getAsJsonObject("sets").getAsJsonArray(set);
        // Only the first row with that number is copied, with every field including its status. If
        // no row matches, the data comes back unchanged.
        for (JsonElement row : rows) {
            if (row.getAsJsonObject().get("Equnr").getAsString().equals(equnr)) {
                JsonObject copy = row.getAsJsonObject().deepCopy();
                copy.addProperty("Equnr", "20000018");
                rows.add(copy);
                break;
            }
        }
        // Serialised back to text for the JobsHost constructor.
        return new StringReader(data.toString());
    }

    /** Selects, in order, the cards of the tyres (a selected one is deselected); whether the last is selected. */
    private static boolean tap(Activity screen, int list, String... equnrs) {
        MaterialCardView last = null;
        for (String equnr : equnrs) {
            last = card(screen, list, equnr).findViewById(R.id.cardViewListItems);
            last.performClick();
        }
        // At least one number must be given; otherwise last stays null and isChecked throws.
        return last.isChecked();
    }

    @Test
    public void sendingKeepsTheStatusLockWhileATyreOfItStaysSelected() throws Exception {
        // The copy 20000018 shares the status of 20000015, so there are two tyres of one status to
        // select and deselect.
        try (JobsHost host = new JobsHost(withACopyOf("PneusEnviarSet", "20000015"))) {
            EnvioPneusActivity envio = open(host, R.id.envio_pneus, EnvioPneusActivity.class);
            // two for retreading, one of them deselected: the scrap tyre is still refused
            assertFalse(tap(envio, R.id.rvEnvioPneus, "20000015", "20000018", "20000018", "20000016"));
        }
    }

    @Test
    public void sendingFiltersTyresByStatus() throws Exception {
        try (JobsHost host = new JobsHost()) {
            EnvioPneusActivity envio = open(host, R.id.envio_pneus, EnvioPneusActivity.class);
            select(envio, R.id.spinner3, 1); // the first status the list holds: Enviar para Recapagem
            // Filtering to position 1 leaves a single tyre in the adapter, and card() confirms it
            // is 20000015.
            assertEquals(1, ((RecyclerView) envio.findViewById(R.id.rvEnvioPneus)).getAdapter().getItemCount());
            card(envio, R.id.rvEnvioPneus, "20000015");
        }
    }

    /**
     * The sample data with the groove depths required on receipt (PM_MOBILE_RECEB_MEDICAO_OPCIONAL not X), the tread
     * band BR01 (application T, the second) of a symmetric design (S) and tyre 0017, sent with BR01, on application D.
     */
    private static Reader groovesRequired() throws IOException {
        JsonObject data = JsonParser.parseReader(new FileReader("stubs/backend/sample-data.json")).getAsJsonObject();
        for (JsonElement row : data.getAsJsonObject("sets").getAsJsonArray("ConfigurationSet")) {
            if (row.getAsJsonObject().get("Id").getAsString().equals("PM_MOBILE_RECEB_MEDICAO_OPCIONAL")) {
                // An empty value is not X, so groove depths become required on receipt.
                row.getAsJsonObject().addProperty("Value", "");
            }
        }
        data.getAsJsonObject("sets").getAsJsonArray("BandaRodagemSet").get(0).getAsJsonObject()
                .addProperty("Desenho", "S");
        for (JsonElement row : data.getAsJsonObject("sets").getAsJsonArray("PneusReceberSet")) {
            if (row.getAsJsonObject().get("Equnr").getAsString().equals("20000017")) {
                // Application D lets the test tell whether the saved application comes from the
                // band or from the tyre.
                row.getAsJsonObject().addProperty("IdAplicacao", "D");
            }
        }
        return new StringReader(data.toString());
    }

    @Test
    public void receivesATyreFromReformAndRefusesAMissingGroove() throws Exception {
        try (JobsHost host = new JobsHost(groovesRequired())) {
            RecebimentoPneusActivity receber = open(host, R.id.receber_pneus, RecebimentoPneusActivity.class);
            // Selects 20000017 and opens its receipt dialog.
            card(receber, R.id.rvRecebimentoPneus, "20000017").findViewById(R.id.cardViewListItems).performClick();
            receber.findViewById(R.id.btnReceberPneus).performClick();
            Dialog dialogo = ShadowDialog.getLatestDialog();
            frame(); // the tyre's sent band BR01, pre-selected, fills the grooves, design and application
            // These values come from band BR01: four grooves, an original depth of 18 and a
            // symmetric design.
            assertEquals("4", ((EditText) dialogo.findViewById(R.id.edt_quantidade_sulcos)).getText().toString());
            assertEquals("18", ((EditText) dialogo.findViewById(R.id.edt_sulco_original)).getText().toString());
            assertEquals("Simétrico", ((Spinner) dialogo.findViewById(R.id.spinner_desenho_pneu)).getSelectedItem());
            type(dialogo, R.id.input_nf_recebimento, "7702");
            type(dialogo, R.id.input_val_venda_recap, "150.50");
            type(dialogo, R.id.input_sulco01, "17");
            type(dialogo, R.id.input_sulco02, "17");
            type(dialogo, R.id.input_sulco03, "16");
            // The fourth groove is left empty, although the band calls for four.
            type(dialogo, R.id.input_sulco04, "");
            View salvar = dialogo.findViewById(R.id.buttonDialogSalvar);

            salvar.performClick(); // four grooves, the fourth not measured
            // The refusal shows as an error on the empty groove field, and the dialog stays open.
            assertNotNull(((EditText) dialogo.findViewById(R.id.input_sulco04)).getError());
            assertTrue(dialogo.isShowing());

            type(dialogo, R.id.input_sulco04, "17");
            salvar.performClick();
            // The saved grooves are BigIntegers, the sale price keeps two decimals, and the
            // original depth of 18 comes from the band.
            PneusReceber pneu = stored(store(host).getPneusReceberSet(), PneusReceber::getEqunr, "20000017");
            assertEquals("7702", pneu.getNfReceb());
            assertEquals(new BigDecimal("150.50"), pneu.getValorVenda());
            assertEquals(18, (int) pneu.getMmOriginal());
            assertEquals(BigInteger.valueOf(16), pneu.getSulco03());
            assertEquals(BigInteger.valueOf(17), pneu.getSulco04());
            assertEquals("T", pneu.getIdAplicacao()); // the band's, not the first application D
            assertEquals(receber.getString(R.string.receber_save), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void receivingKeepsTheStatusLockWhileATyreOfItStaysSelected() throws Exception {
        // The copy 20000018 takes the status of 20000014, so the lock can be tested with one of
        // two tyres deselected.
        try (JobsHost host = new JobsHost(withACopyOf("PneusReceberSet", "20000014"))) {
            RecebimentoPneusActivity receber = open(host, R.id.receber_pneus, RecebimentoPneusActivity.class);
            // two in repair, one of them deselected: the tyre in reform is still refused
            assertFalse(tap(receber, R.id.rvRecebimentoPneus, "20000014", "20000018", "20000018", "20000017"));
        }
    }

    @Test
    public void scrapsATyreOnReceipt() throws Exception {
        try (JobsHost host = new JobsHost()) {
            RecebimentoPneusActivity receber = open(host, R.id.receber_pneus, RecebimentoPneusActivity.class);
            card(receber, R.id.rvRecebimentoPneus, "20000014").findViewById(R.id.cardViewListItems).performClick();
            // Scrapping goes through its own button and dialog, not the receipt ones.
            receber.findViewById(R.id.btnSucatearPneus).performClick();
            Dialog dialogo = ShadowDialog.getLatestDialog();
            dialogo.findViewById(R.id.spinner_id_causa_sucata1).requestFocus();
            // Item 1 of the cause list, opened by focusing the field, is saved as C02.
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
            select(dialogo, R.id.spinner_destino, 1);
            select(dialogo, R.id.spinner_fornecedor_sucata, 1);
            // Destination and supplier at position 1 are saved as D01 and 300001, and the status
            // becomes E0005, the code the status screen stores for scrap.
            dialogo.findViewById(R.id.buttonDialogSalvar).performClick();

            PneusReceber pneu = stored(store(host).getPneusReceberSet(), PneusReceber::getEqunr, "20000014");
            assertEquals("E0005", pneu.getEstat());
            assertEquals("C02", pneu.getIdCausa());
            assertEquals("D01", pneu.getIdDestino());
            assertEquals("300001", pneu.getLifnr());
            assertEquals("MECANICO01", pneu.getUsrAcao());
            assertEquals("Sucateamento salvo", ShadowToast.getTextOfLatestToast());
        }
    }
}
