package com.quatezo.PIH.utils.filepicker

import android.net.Uri

/**
 * A picked file: a readable local path, its display name and the Uri it came from.
 */
class Content(val path: String, val fileName: String, val uri: Uri?)
