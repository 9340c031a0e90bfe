/*
 * Runs a three-question yes/no vehicle checklist that reuses one set of question views. onCreate
 * builds the toolbar and drawer and shows a header and menu that depend on the user's role, and
 * onResume wires the buttons. Each press of the next button needs yes or no to be checked first.
 * It then stores a PerguntasReponse with the photo, attachment and comment currently held, and
 * nextAsk advances according to controler. After the last question, a dialog that cannot be
 * cancelled leads to SelecaoVeiculoActivity.
 */
package com.calvotra.ui

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.calvotra.R
import com.calvotra.databinding.ActivityCheckListBinding
import com.calvotra.model.ConfigsAndModels
import com.calvotra.model.PerguntasReponse
import com.google.android.material.navigation.NavigationView
import es.dmoral.toasty.Toasty
import java.io.File
import java.util.Objects

class CheckListActivity :  AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener{

     /**
      * Holds the text of the last picked attachment URI; it is only written and printed.
      */
     var uriString: String = ""

    var mGetContent: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        if (uri != null) {
            uriString = uri.toString()
            println(uriString)
            val file = File(cacheDir, "anexo_" + System.currentTimeMillis())
            // use closes both the input stream and the file stream once the copy ends.
            contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
            anex = file
        }
    }

    /**
     * Filled in question order, one entry for each accepted press of the next button.
     */
    private val listPerguntas: ArrayList<PerguntasReponse> = ArrayList()
    private var coment: String? = null
    /**
     * The three question texts, indexed by controler and by nextAsk.
     */
    private var arrayPerguntas: ArrayList<String> = ArrayList(
        listOf(
            "Veiculo esta em bom estado?",
            "Veiculo possui estepes?",
            "Pneus com avarias?"
        )
    )
    /**
     * The photo confirmed in the capture dialog and the picked attachment file. Each belongs to
     * the question on screen and is reset once that question is recorded.
     */
    private var bitmapImg : Bitmap?= null;
    private var anex : File?= null;
    /**
     * Set in onCreate from the application object; it supplies the user's role and name.
     */
    private lateinit var configsAndModels: ConfigsAndModels
    private lateinit var binding: ActivityCheckListBinding
    /**
     * Index of the question on screen; it starts at 0 and rises by one after each recorded answer.
     */
    var controler = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast throws ClassCastException unless the application class is ConfigsAndModels.
        configsAndModels = applicationContext as ConfigsAndModels

        binding.tvPergunta1.text = arrayPerguntas[controler]

        val toolbar = findViewById<Toolbar>(R.id.toolbar_main)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = resources.getString(R.string.cheklist_title)
        }
        val dw = binding.drawerLayoutCheck
        val nav = binding.navItemCheck
        val toggle = ActionBarDrawerToggle(this, dw, toolbar, changingConfigurations, changingConfigurations)
        dw.addDrawerListener(toggle)
        toggle.syncState()
        nav.setNavigationItemSelectedListener(this)
        // Header view 0 holds the mechanic and supervisor sections and the user-name field.
        val hView = nav.getHeaderView(0)
        val lvMecanico = hView.findViewById<LinearLayout>(R.id.lvMecanicoMenu)
        val lvSupervisor = hView.findViewById<LinearLayout>(R.id.lvSupervisorMenu)

        lvMecanico.visibility = View.GONE
        val menu = nav.menu
        // Supervisors see the supervisor header. Everyone else sees the mechanic header and loses
        // four tyre-related menu entries.
        if (configsAndModels.isUserSupervisor) {
            lvMecanico.visibility = View.GONE
            lvSupervisor.visibility = View.VISIBLE
        } else {
            lvMecanico.visibility = View.VISIBLE
            lvSupervisor.visibility = View.GONE
            menu.findItem(R.id.criarPneu_menu).isVisible = false
            menu.findItem(R.id.definir_status_pneus).isVisible = false
            menu.findItem(R.id.envio_pneus).isVisible = false
            menu.findItem(R.id.receber_pneus).isVisible = false
        }
        val tName = hView.findViewById<TextView>(R.id.email_user_drawer)
        tName.text = configsAndModels.nameUsuario

    }


    override fun onResume() {
        super.onResume()
        // Setting the listeners on each resume replaces the earlier ones, so no handler runs
        // twice.
        binding.btnSimPergunta1.setOnClickListener {view ->
            binding.btnSimPergunta1.setTextColor(Color.WHITE)
            // Sim and Não act as a pair: clicking one unchecks the other.
            binding.btnNoPergunta1.isChecked = false
        }
        binding.btnNoPergunta1.setOnClickListener {view ->
            binding.btnNoPergunta1.setTextColor(Color.WHITE)
            binding.btnSimPergunta1.isChecked = false

        }
        binding.btnAnexoPergunta1.setOnClickListener {view ->
            loadAttachment()
        }
        binding.btnMidiaPergunta1.setOnClickListener { view->
            loadImage()
        }
        binding.btnNextPergunta.setOnClickListener { view->


            if(verifyResponse()) {
                binding.btnSimPergunta1.setTextColor(Color.BLACK)
                binding.btnNoPergunta1.setTextColor(Color.BLACK)
                var resp: String = ""
                resp = if(binding.btnSimPergunta1.isChecked)  "S" else "N"

                // The photo, attachment and comment in effect at this moment go into the record,
                // and they are cleared afterwards, so a later question starts without them.
                listPerguntas.add(PerguntasReponse(binding.tvPergunta1.text.toString(),resp,bitmapImg,anex, coment))
                bitmapImg = null
                anex = null
                coment = null

                // nextAsk gets the index before the increment. With controler 0 it shows question
                // 1, and with 1 it shows question 2 and swaps in the check icon. With 2 it opens
                // the success dialog, and controler ends at 3.
                nextAsk(controler)
                controler ++
            }else{
                Toasty.custom(applicationContext,
                getString(R.string.toast_selecione_check),
                R.drawable.ic_error_outline_white_24dp,
                R.color.amareloWarning,
                Toast.LENGTH_LONG,
                true, true).show()
            }
        }
    }

    private fun loadAttachment(){
        mGetContent.launch("*/*")
    }
    private fun verifyResponse(): Boolean{
        // True when either answer is checked.
        if(binding.btnSimPergunta1.isChecked || binding.btnNoPergunta1.isChecked)
            return true
        return false
    }

    private fun nextAsk(controler:Int){
        if(controler < 2){
            binding.tvPergunta1.text = arrayPerguntas[controler + 1]
            binding.btnSimPergunta1.isChecked = false
            binding.btnNoPergunta1.isChecked = false
        }else{
             openDialogSucess()
        }

        // The check icon replaces the next icon as the last question, at index 2, goes on screen.
        if(controler  == 1){
            binding.btnNextPergunta.setImageDrawable(resources.getDrawable(R.drawable.ic_check_white_24dp))
        }
    }
    private fun loadImage(){
        // Without camera permission, the first tap only requests it with code 100, and the user
        // has to tap again once it is granted.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ){
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 100)
        }else{
            // Without EXTRA_OUTPUT, the camera returns only a thumbnail in the "data" extra, which
            // onActivityResult reads under request code 1.
            val intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(intent, 1)
        }
    }

    private fun openDialogSucess(){
        // Prints the collected answers to standard output.
        println(listPerguntas)
        val t = Dialog(this)
        t.setContentView(R.layout.alert_check_sucess)
        val btnOk = t.findViewById<Button>(R.id.btn_ok_dialog_img)
        // OK starts vehicle selection but does not dismiss the dialog or finish this activity.
        btnOk.setOnClickListener {
            val intent = Intent(this,SelecaoVeiculoActivity::class.java)
            startActivity(intent)
        }
        t.setCancelable(false)
        t.show()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            // Only a successful capture opens the confirmation dialog, and a cancelled one changes
            // nothing.
            if  (resultCode == RESULT_OK) {
                val bitmap = data?.extras?.get("data") as Bitmap
                openDialogImgCampture(bitmap)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // Only reports the result; the camera is not opened from here.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
                Toast.makeText(this, "Permissão de camera concedida.", Toast.LENGTH_LONG).show()
            }else {
                Toast.makeText(this, "Autorize o aplicativo a utiilizar a camera.", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so the checklist keeps
        // its progress.
        moveTaskToBack(false)
    }

    @Suppress("DEPRECATION")
    private fun openDialogImgCampture(bitmap: Bitmap){
        val t = Dialog(this)
        t.setContentView(R.layout.alert_image_capture_checklist)
        val img = t.findViewById<ImageView>(R.id.img_capture_check)
        img.setImageBitmap(bitmap)
        t.findViewById<Button>(R.id.btn_cancel_dialog_img).setOnClickListener {
            t.dismiss()
        }
        // Only OK stores the bitmap. Cancel discards it, and any photo confirmed earlier stays.
        t.findViewById<Button>(R.id.btn_ok_dialog_img).setOnClickListener {
            bitmapImg = bitmap
            t.dismiss()
        }
        t.setCancelable(false)
        // The transparent window background lets the layout's own shape show.
        Objects.requireNonNull(t.window)?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        t.show()

    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Each drawer entry starts its activity. The checklist entry starts a new instance, which
        // begins again at the first question. Unknown ids fall through to onOptionsItemSelected.
        when (item.itemId) {
            R.id.hodometro_menu -> {
                val intent = Intent(applicationContext,CapturaHodometroActivity::class.java)
                startActivity(intent)
            }
            R.id.checkList_menu -> {
                val intent = Intent(applicationContext,CheckListActivity::class.java)
                startActivity(intent)
            }
            R.id.criarPneu_menu -> {
                val intent = Intent(applicationContext,CriarPneuActivity::class.java)
                startActivity(intent)
            }
            R.id.movimentacao_menu -> {
                val intent = Intent(applicationContext, SelecaoVeiculoActivity::class.java)
                startActivity(intent)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true

    }


}
