package com.google.android.gms.internal.vision

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

/** The text recognizer's options: by default those of ML Kit's Latin-script recognizer. */
class h_2(val recognizerOptions: TextRecognizerOptionsInterface = TextRecognizerOptions.DEFAULT_OPTIONS)
