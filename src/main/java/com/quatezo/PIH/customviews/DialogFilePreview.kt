/*
 * Shows the file name, a close button and a bitmap of the file at "FilePath". It first tries to
 * decode the file as an image, then, on API 21 and later, renders page one as a PDF. If both give
 * nothing, it reveals the no-preview text. Rendering happens on the main thread while the view is
 * built.
 */
package com.quatezo.PIH.customviews

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.utils.CommonMethods
import java.io.File
import javax.inject.Inject

/**
 * Preview of a local file, opened through CommonMethods.showFilePreview with the arguments
 * "FileName" and "FilePath": an image, or the first page of a PDF.
 */
class DialogFilePreview : BaseDialogFragment() {
    @Inject
    lateinit var commonMethods: CommonMethods
    @Inject
    lateinit var sessionManager: SessionManager

    init {
        layoutId = R.layout.dialog_file_preview
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppController.appComponent.inject(this)
    }

    override fun initViews(v: View) {
        v.findViewById<TextView>(R.id.tvPreviewName).text = arguments?.getString("FileName")
        v.findViewById<View>(R.id.tvPreviewClose).setOnClickListener { dismiss() }
        // A missing "FilePath" becomes File(""), which neither decodes nor passes isFile, so the
        // no-preview text is shown.
        val bmp = render(File(arguments?.getString("FilePath") ?: ""))
        if (bmp != null) v.findViewById<ImageView>(R.id.ivPreview).setImageBitmap(bmp)
        else v.findViewById<View>(R.id.tvNoPreview).visibility = View.VISIBLE
    }

    private fun render(file: File): Bitmap? {
        BitmapFactory.decodeFile(file.path)?.let { return it }
        if (Build.VERSION.SDK_INT < 21 || !file.isFile) return null
        return try {
            val renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
            val page = renderer.openPage(0)
            // Page sizes are in points, so a 595 by 842 point page gives a bitmap of that many
            // pixels, about 2 MB at 4 bytes per pixel.
            val bmp = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            page.render(bmp, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            page.close()
            renderer.close()
            bmp
        } catch (e: Exception) {
            // A file that isn't a readable PDF ends up here and shows no preview.
            null
        }
    }
}
