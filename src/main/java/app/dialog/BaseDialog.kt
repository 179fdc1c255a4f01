/*
 * Sets up full-screen, non-cancelable dialogs whose subclasses supply a view binding and react
 * through hook methods. onCreate inflates the binding, wires the optional close view, configures
 * the window, then calls onContentReady and, if asked, installs a key listener. show resizes the
 * window and then calls onShown. Every dismissal reaches onDismissed. Because super.show runs
 * onCreate on the first show, viewBinding is ready by onContentReady and onShown but not before.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.zenvovia.tt.R

abstract class BaseDialog(context: Context) : Dialog(context, R.style.Dialog_Base) {
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ViewBinding
    /**
     * Stays null when the layout has no R.id.v_close_holder view; the safe call in onCreate then
     * wires no click.
     */
    var closeHolder: View? = null
    var listener: RewardListener? = null

    abstract fun inflateBinding(): ViewBinding

    open fun onContentReady() {

    }

    /**
     * The default is true only for ExtraRewardDialog instances. Subclasses that need back-key
     * handling override it to return true.
     */
    open fun handlesKeyEvents(): Boolean = this is ExtraRewardDialog

    open fun onShown() {}
    /**
     * The default dismisses, which fires the dismiss listener set in onCreate. Close logging
     * therefore belongs in onDismissed, so it runs once per dismissal.
     */
    open fun onCloseClicked() {
        dismiss()
    }

    open fun onDismissed() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = inflateBinding()

        val rootView = viewBinding.root
        closeHolder = rootView.findViewById(R.id.v_close_holder)
        closeHolder?.setOnClickListener { onCloseClicked() }


        setContentView(rootView)
        //prevent dialog from dismissal
        setCancelable(false)
        //prevent modal dismissal on clicking outer area
        setCanceledOnTouchOutside(false)
        // Routes every dismissal, from a close click, the back key or code, to the onDismissed
        // hook.
        setOnDismissListener {
            onDismissed()
        }

        val window = this.window
        if (window != null) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.statusBarColor = Color.TRANSPARENT
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT

            window.navigationBarColor = Color.TRANSPARENT

            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
            // The cutout field exists only from API 28, so older devices keep the default cutout
            // mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Reassigning the attributes applies the width, height and cutout changes made above.
            window.attributes = attributes
            window.setWindowAnimations(R.style.Animation_Base)
        }

        // Runs after setContentView, so subclasses can fill the bound views here. It runs once per
        // onCreate, not once per show.
        onContentReady()
        if (handlesKeyEvents()) {
            setOnKeyListener(DialogKeyListener(this))
        }
    }

    override fun show() {
        super.show()
        // Applied after super.show, once the window exists and onCreate has run, so the full-size
        // layout holds on every show.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        onShown()
    }
}
