/*
 * Maps card-brand strings to enum constants, and each constant to a drawable resource for display,
 * with unknown as the fallback brand.
 */
package com.draveria.mobile.models

import com.draveria.mobile.R

enum class CardType(val value: String) {
    unionpay("UNIONPAY"),
    visa("VISA"),
    mastercard("MASTERCARD"),
    amex("AMEX"),
    diners("DINERS"),
    discover("DISCOVER"),
    jcb("JCB"),
    electron("ELECTRON"),
    maestro("MAESTRO"),
    dankort("DANKORT"),
    interpayment("INTERPAYMENT"),
    unknown("");

    companion object {
        /**
         * Exact, case-sensitive match against value, returning null when nothing matches: "VISA"
         * gives visa, but "visa" or "FOO" gives null.
         */
        operator fun invoke(rawValue: String) = values().firstOrNull { it.value == rawValue }
        /**
         * Unlike invoke, this never returns null: a null or unrecognized input, such as "Visa",
         * falls through to unknown.
         */
        fun fromValue(value: String?): CardType = when (value) {
            unionpay.value -> unionpay
            visa.value -> visa
            mastercard.value -> mastercard
            amex.value -> amex
            diners.value -> diners
            discover.value -> discover
            jcb.value -> jcb
            electron.value -> electron
            maestro.value -> maestro
            dankort.value -> dankort
            interpayment.value -> interpayment
            else -> unknown
        }
    }

    /**
     * Only the first seven brands have their own drawable; electron, maestro, dankort,
     * interpayment and unknown all share credit_icon.
     */
    fun getImageIcon(): Int = when (this) {
        unionpay -> R.drawable.card_cup
        visa -> R.drawable.card_visa
        mastercard -> R.drawable.card_mastercard
        amex -> R.drawable.card_amex
        diners -> R.drawable.card_dinners
        discover -> R.drawable.card_discover
        jcb -> R.drawable.card_jcb
        else -> R.drawable.credit_icon
    }
}
