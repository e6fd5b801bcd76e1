package org.privetix.wallet.model

enum class SeedType { POLYSEED, LEGACY } // 16 words / 25 words
