package com.bumptech.glide

import androidx.compose.runtime.Composable
import app.ui.components.BottomSheetData2

/** Shows [sheetData] in the app's modal bottom sheet; see [c_2.a]. */
@Composable
fun a(sheetData: BottomSheetData2) {
    c_2.a(sheetData)
}
