/*
 * Collects shared UI, date, file, image-loading and networking helpers in one class, and
 * constructing it injects sessionManager through AppController's component. The dialog helpers
 * share one flow: begin a FragmentManager transaction, remove any fragment already holding the
 * dialog's tag, add the transaction to the back stack, then show the new dialog in it. The profile
 * image loaders pass URLs through getGlideUrl, which reads the bearer token from sessionManager.
 * Both Retrofit factories build their clients from one private OkHttpClient builder. The
 * double-tap guard keeps its timestamp in Constant, so all instances share it.
 */
package com.quatezo.PIH.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.support.v4.app.FragmentManager
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.quatezo.PIH.R
import com.quatezo.PIH.application.AppController
import com.quatezo.PIH.configs.Constant
import com.quatezo.PIH.configs.SessionManager
import com.quatezo.PIH.customviews.AttachmentPickerDialog
import com.quatezo.PIH.customviews.CalendarPickerDialog
import com.quatezo.PIH.customviews.CountryPickerDialog
import com.quatezo.PIH.customviews.DialogFilePreview
import com.quatezo.PIH.customviews.EntitlementCalendarPicker
import com.quatezo.PIH.customviews.LeaveCalendarPicker
import com.quatezo.PIH.customviews.LeaveFilterCalendarPicker
import com.quatezo.PIH.dependencies.interceptors.BasicAuthTokenInterceptor
import com.quatezo.PIH.dependencies.module.GlideApp
import com.quatezo.PIH.interfaces.AccessTokenServiceInterface
import com.quatezo.PIH.interfaces.CalendarPickerListener
import com.quatezo.PIH.service.DynamicUrlApiService
import com.quatezo.PIH.utils.filepicker.FileUtils
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CommonMethods() {

    /**
     * Set by the inject call in init; getGlideUrl and loadProfileImageInList read it, and a
     * lateinit property read before injection throws.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    init {
        // Runs during construction, so AppController.appComponent must already exist whenever a
        // CommonMethods is created.
        AppController.appComponent.inject(this)
    }

    /**
     * Returns an unconfigured dialog; showLoader applies the message and non-cancelable mode when
     * it first shows it.
     */
    fun getProgressDialog(context: Context): ProgressDialog {
        return ProgressDialog(context)
    }

    fun showLoader(pd: ProgressDialog) {
        // The guard stops repeated showLoader calls from showing the same dialog again. The
        // message and cancel setting are only applied while it is hidden.
        if (!pd.isShowing) {
            pd.setMessage("Please wait. Loading...")
            pd.setCancelable(false)
            pd.show()
        }
    }

    fun dismissLoader(pd: ProgressDialog) {
        // Dismissing can throw once the dialog's window is no longer attached, for example after
        // its activity finished. The exception is logged and swallowed so callers never crash
        // here.
        try {
            if (pd.isShowing)
                pd.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isGreaterThanLolipop(): Boolean {
        // True on API 21 and higher.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

    fun showCalendarDatePicker(
        fragmentManager: FragmentManager,
        bundle: Bundle,
        calendarPickerListener: CalendarPickerListener
    ) {

        // All four calendar helpers use this same tag. Removing the old fragment in the same
        // transaction means opening any calendar picker replaces whichever one is already open,
        // instead of stacking a second dialog.
        val ft = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag("diacalendarDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        // The back stack entry lets a back press pop the dialog's transaction.
        ft.addToBackStack(null)

        val calendarPicker = CalendarPickerDialog()
        // The listener and arguments are set before show, so the dialog has both when it starts.
        calendarPicker.setListener(calendarPickerListener)
        calendarPicker.arguments = bundle
        calendarPicker.show(ft, "diacalendarDialog")
    }

    fun showEntitlementCalendarDatePicker(
        fragmentManager: FragmentManager,
        bundle: Bundle,
        calendarPickerListener: CalendarPickerListener
    ) {

        val ft = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag("diacalendarDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        // Only the dialog class differs from showCalendarDatePicker; the shared tag still replaces
        // any open calendar picker of another kind.
        val calendarPicker = EntitlementCalendarPicker()
        calendarPicker.setListener(calendarPickerListener)
        calendarPicker.arguments = bundle
        calendarPicker.show(ft, "diacalendarDialog")
    }

    fun showLeaveFilterCalendarDatePicker(
        fragmentManager: FragmentManager,
        bundle: Bundle,
        calendarPickerListener: CalendarPickerListener
    ) {

        val ft = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag("diacalendarDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        // Same replace-by-shared-tag flow, with the leave filter picker.
        val calendarPicker = LeaveFilterCalendarPicker()
        calendarPicker.setListener(calendarPickerListener)
        calendarPicker.arguments = bundle
        calendarPicker.show(ft, "diacalendarDialog")
    }

    fun showLeaveCalendarDatePicker(
        fragmentManager: FragmentManager,
        bundle: Bundle,
        calendarPickerListener: CalendarPickerListener
    ) {

        val ft = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag("diacalendarDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        // Same replace-by-shared-tag flow, with the leave picker.
        val calendarPicker = LeaveCalendarPicker()
        calendarPicker.setListener(calendarPickerListener)
        calendarPicker.arguments = bundle
        calendarPicker.show(ft, "diacalendarDialog")
    }

    fun showAttachmentPickerDialog(fragmentManager: FragmentManager, bundle: Bundle, listener: AttachmentPickerDialog.AttachmentDetailsListener) {

        val ft = fragmentManager.beginTransaction()
        // This tag belongs only to the attachment dialog, so it replaces an earlier attachment
        // dialog but leaves other dialogs open.
        val prev = fragmentManager.findFragmentByTag("AttachMentDetail")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        val attachmentPickerDialog = AttachmentPickerDialog()
        attachmentPickerDialog.arguments = bundle
        attachmentPickerDialog.setListener(listener)
        attachmentPickerDialog.show(ft, "AttachMentDetail")
    }

    fun showCountryPicker(fragmentManager: FragmentManager, bundle: Bundle, listener: CountryPickerDialog.CountryPickerListener) {

        val ft = fragmentManager.beginTransaction()
        // This tag is used only by the country picker, in both the lookup and the show call.
        val prev = fragmentManager.findFragmentByTag("CountryPOicker")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        val countryPickerDialog = CountryPickerDialog()
        countryPickerDialog.arguments = bundle
        countryPickerDialog.setListener(listener)
        countryPickerDialog.show(ft, "CountryPOicker")
    }

    fun getTotalDays(startDate: Date, endDate: Date): Long {
        // The count is inclusive. For example, 1 Mar 00:00 to 3 Mar 00:00 is 2 days of
        // milliseconds, toDays gives 2, and the result is 3. toDays truncates, so 36 hours counts
        // as 1 and returns 2. Equal dates return 1, and an end one day before the start returns 0.
        val diff = endDate.getTime() - startDate.getTime()
        val days = TimeUnit.MILLISECONDS.toDays(diff)
        return days+1
    }

    fun getAttachmentChooserIntent(): Intent {
        // These two types limit the chooser to images and PDFs.
        val extraMimeTypes = arrayOf<String>("image/*","application/pdf")
        val attachmentIntent = Intent(Intent.ACTION_GET_CONTENT)
        attachmentIntent.addCategory(Intent.CATEGORY_OPENABLE)
        // Intent.EXTRA_MIME_TYPES exists from API 19. From there on, the broad type is set and the
        // extra narrows it.
        if (Build.VERSION.SDK_INT >= 19) {
            var type = ""
            if (extraMimeTypes.isNotEmpty()) {
                 type = if (extraMimeTypes.size == 1) extraMimeTypes[0] else "*/*"
            } else {
                 type = "*/*"
            }
            attachmentIntent.setType(type)
            if (extraMimeTypes.isNotEmpty()) {
                attachmentIntent.putExtra(Intent.EXTRA_MIME_TYPES, extraMimeTypes)
            }
        } else {
            var mimeTypes = ""
            for (i in extraMimeTypes.indices) {
                mimeTypes += extraMimeTypes.get(i) + "|"
            }
            mimeTypes = mimeTypes.substring(0, mimeTypes.length - 1)
            attachmentIntent.type = mimeTypes

        }
        return attachmentIntent
    }

    fun getTodayTimeMessage(): String {
        var message = ""
        val cal = Calendar.getInstance()
        // Hour and minute are joined as text and parsed. For example, 14:30 becomes "14.30", which
        // is 14.3, and 9:05 becomes 9.5. Minutes stay below 60, so only the hour can move the
        // value across 12, 16 or 24.
        val fixedTime = (cal.get(Calendar.HOUR_OF_DAY).toString() + "." + cal.get(Calendar.MINUTE).toString()).toFloat()
        // Before 12 gets the morning text, 12 up to 16 the afternoon text, and 16 onward the
        // evening text. HOUR_OF_DAY runs 0 to 23, so the final else only repeats the morning text.
        if (fixedTime >= 0 && fixedTime < 12) {
            message = Constant.GOOD_MORNING
        } else if (fixedTime >= 12 && fixedTime < 16) {
            message = Constant.GOOD_AFTERNOON
        } else if (fixedTime >= 16 && fixedTime < 24) {
            message = Constant.GOOD_EVENING
        } else {
            message = Constant.GOOD_MORNING
        }
        return message
    }

    fun hideSoftKeyBoard(context: Context, view: View) {
        try {
            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // The window token is null while the view is not attached, so the hide call is skipped
            // then.
            if (view.getWindowToken() != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = activity.currentFocus
        // When nothing has focus, a new View stands in, so a view is always there to read the
        // token from.
        if (view == null) view = View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isTaped(): Boolean {
        // A tap less than 1000 ms after the last accepted tap returns true and does not move the
        // timestamp. For taps at 0, 600 and 1100 ms, the first is accepted, the second rejected,
        // and the third accepted because 1100 - 0 is at least 1000. elapsedRealtime is not
        // affected by wall-clock changes.
        if (SystemClock.elapsedRealtime() - Constant.mLastClickTime < 1000) {
            return true
        }
        Constant.mLastClickTime = SystemClock.elapsedRealtime()
        return false
    }

    fun showFilePreview(fragmentManager: FragmentManager?, bundle: Bundle) {
        // The parameter is nullable but asserted non-null, so passing null throws at this line.
        val ft = fragmentManager!!.beginTransaction()
        val prev = fragmentManager.findFragmentByTag("FilePreview")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        val filePreviewDailog = DialogFilePreview()
        filePreviewDailog.setArguments(bundle)
        filePreviewDailog.show(ft, "FilePreview")
    }

    fun writeResponseBodyToDisk(filename: String, body: ResponseBody, context: Context): Boolean {
        try {
            // Writes into the app's cache directory. FileOutputStream truncates any existing file
            // with the same name.
            val file =  File(context.getCacheDir(),filename)

            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null

            try {
                // The body is copied in 4096-byte chunks, so it is never held in memory all at
                // once.
                val fileReader = ByteArray(4096)

                // OkHttp reports -1 when the length is unknown. The value is only used in the
                // progress log.
                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0

                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)

                while (true) {
                    val read = inputStream!!.read(fileReader)

                    // read returns -1 at end of stream, which ends the copy. Any other count is
                    // written as is, including short reads.
                    if (read == -1) {
                        break
                    }

                    outputStream!!.write(fileReader, 0, read)

                    fileSizeDownloaded += read.toLong()

                    Log.d("File", "download: $fileSizeDownloaded of $fileSize")
                }

                outputStream!!.flush()

                // Returns true only after every chunk was written and flushed. An IOException from
                // reading or writing returns false.
                return true
            } catch (e: IOException) {
                return false
            } finally {
                // Both streams are closed on success and on failure. If a close throws an
                // IOException, it replaces the pending return and the outer catch returns false.
                inputStream?.close()

                outputStream?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return false
        }

    }

    fun getDefaultByFileName(context: Context, name: String, uri: Uri? = null): File {
        // When external storage is mounted, its root is used. Otherwise the app's internal
        // filesDir is used.
        val isSDPresent: Boolean = Environment.getExternalStorageState() == (Environment.MEDIA_MOUNTED)
        val file: File
        // Without a URI, the file goes in a PIH subfolder of the chosen root. With a URI, the path
        // FileUtils resolves from the tree URI is used directly, and no subfolder is created.
        if (uri == null) {
          file =  if (isSDPresent) {
                val dirFile = Environment.getExternalStorageDirectory()
                val directory = getDirectory(dirFile)
                File(directory, name)
            } else {
                val dirFile = context.filesDir
                val directory = getDirectory(dirFile)
                File(directory, name)
            }
        } else {
            val fullPathFromTreeUri = FileUtils.getFullPathFromTreeUri(context,uri)
            file =  File(fullPathFromTreeUri, name)
        }
        return file
    }

    /**
     * Both branches point at the PIH subfolder and create it when missing. mkdirs also creates the
     * parent when dirFile itself does not exist. The path is returned either way.
     */
    private fun getDirectory(dirFile: File): String {
        val directory: File
        if (dirFile.exists()) {
            directory = File(dirFile, "PIH/")
            if (!directory.exists()) {
                directory.mkdirs()
            }
        } else {
            directory = File(dirFile, "PIH/")
            directory.mkdirs()
        }
        return directory.path
    }

    fun isNotEmptyString(value: String): Boolean {
        // Trims the text first, then rejects blank text and the literal word null in any letter
        // case. For example, " NULL " gives false and " a " gives true.
        return value.trim().isNotEmpty() && !value.trim().equals("null",true)
    }

    fun getMaritalStatus(value: String): String {
      // Matching is case-sensitive, so a lowercase or unknown code returns an empty string.
      return  when (value) {
            "L" -> "Legally Separated"
            "D" -> "Divorced"
            "M" -> "Married"
            "S" -> "Single"
            "U" -> "Unknown"
            "W" -> "Widowed"
            else -> ""
        }
    }

    fun getProfileRequestoption(): RequestOptions {
        // Both caches are off and the signature is the current time, so every use of these options
        // fetches the image again. The same drawable shows while loading and on error.
        return RequestOptions
            .circleCropTransform()
            .error(R.drawable.profile_tummy)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .signature(ObjectKey(System.currentTimeMillis()))
            .placeholder(R.drawable.profile_tummy)
    }

    fun loadProfileImage(context: Context, personId: String, civImageView: CircleImageView) {
        try {
            // Built inline with the same settings as getProfileRequestoption, so this overload
            // always refetches.
            val options = RequestOptions
                .circleCropTransform()
                .error(R.drawable.profile_tummy)
                .signature(ObjectKey(System.currentTimeMillis()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.profile_tummy)

            // One quarter of the screen width. On a 1080 px wide screen this is 270. override with
            // a single value sets both width and height, so the request is 270 by 270.
            val width = context.getResources().getDisplayMetrics().widthPixels / 4

            // The person id goes into the query string. getGlideUrl adds the Authorization header
            // to the request.
            GlideApp.with(context)
                .load(
                    getGlideUrl(
                        "${Constant.BASE_URL}/ords/api/mobile/profile/image?personid=$personId"
                    )
                )
                .override(width)
                .apply(options)
                .into(civImageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun loadProfileImage(context: Context, personId: String, civImageView: CircleImageView,isRefresh: Boolean) {
        try {
            // With isRefresh, the time signature and skipped memory cache force a new fetch.
            // Without it, the memory cache may serve the previous bitmap for the same URL, while
            // disk caching stays off in both cases.
            val options = if (isRefresh) RequestOptions
                .circleCropTransform()
                .error(R.drawable.profile_tummy)
                .signature(ObjectKey(System.currentTimeMillis()))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.profile_tummy) else RequestOptions
                .circleCropTransform()
                .error(R.drawable.profile_tummy)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.profile_tummy)

            val width = context.getResources().getDisplayMetrics().widthPixels / 4

            GlideApp.with(context)
                .load(
                    getGlideUrl(
                        "${Constant.BASE_URL}/ords/api/mobile/profile/image?personid=$personId"
                    )
                )
                .override(width)
                .apply(options)
                .into(civImageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun loadProfileImageInList(context: Context, personId: String, civImageView: CircleImageView,isRefresh:Boolean) {
        try {
            val options = if (isRefresh) RequestOptions
                .circleCropTransform()
                .error(R.drawable.profile_tummy)
                .signature(ObjectKey(System.currentTimeMillis()))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.profile_tummy) else  RequestOptions
                .circleCropTransform()
                .error(R.drawable.profile_tummy)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.profile_tummy)

            val width = context.getResources().getDisplayMetrics().widthPixels / 4

            GlideApp.with(context)
                .load(
                    getGlideUrl(
                        "${Constant.BASE_URL}/ords/api/mobile/profile/image?personid=$personId"
                    )
                )
                .override(width)
                .apply(options)
                .into(civImageView)
            // into() only starts the load, so the stored refresh person id is reset before the new
            // image arrives.
            if(isRefresh){
                sessionManager.setRefreshImgPersonId("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getGlideUrl(imageUrl: String): GlideUrl {
        // The token is read on every call, so a token updated in SessionManager applies to later
        // loads.
        return GlideUrl(imageUrl, LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer " + sessionManager.getToken())
            .build())
    }

    fun clearGlideCache(context: Context){
        try {
            // Disk cache must be cleared off the main thread
            val thread = Thread(Runnable { Glide.get(context).clearDiskCache() })
            thread.start()
            // Glide requires clearMemory on the main thread, so this method must be called from
            // it. Only the disk clear runs on the new thread.
            Glide.get(context).clearMemory()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getFcmRetrofitClient(baseUrl: String): DynamicUrlApiService {
       // Each call builds a new client and Retrofit instance. Retrofit rejects a base URL whose
       // path does not end in a slash.
       return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkHttpClientBuilder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(DynamicUrlApiService::class.java)
    }

    fun getOAuthRetrofitClient(): AccessTokenServiceInterface {
       // Uses the fixed Constant.BASE_URL and the same client settings as getFcmRetrofitClient.
       return  Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(Constant.BASE_URL)
            .client(getOkHttpClientBuilder().build())
            .build().create(AccessTokenServiceInterface::class.java)
    }

    private fun getOkHttpClientBuilder(): OkHttpClient.Builder {
        try {
            // Use the platform's default trust store to validate certificate chains
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers

            // The context uses the trust managers from the default factory. The first one is cast
            // to X509TrustManager when the builder is configured below.
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustManagers, SecureRandom())
            // Older devices need TLS explicitly enabled on the socket factory
            val sslSocketFactory: SSLSocketFactory
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                sslSocketFactory = TLSSocketFactory(sslContext.socketFactory)
            } else sslSocketFactory = sslContext.socketFactory

            val builder = OkHttpClient.Builder()
            // Connect and read time out after 5 minutes each. The interceptor is added to every
            // client built here, so it applies to both Retrofit factories.
            builder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
                .connectTimeout(5L, TimeUnit.MINUTES)
                .readTimeout(5L, TimeUnit.MINUTES)
                .addInterceptor(BasicAuthTokenInterceptor())
            return builder
        } catch (e: Exception) {
            // Any setup failure, such as a missing algorithm or a key management error, is
            // rethrown unchecked. Client creation then fails at once instead of returning a
            // builder with no TLS setup.
            throw RuntimeException(e)
        }

    }
}
