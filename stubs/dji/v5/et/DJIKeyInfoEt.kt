// Stand-in for the drone SDK: Kotlin shorthands that turn key infos into keys.
@file:JvmName("DJIKeyInfoEtKt")

package dji.v5.et

import dji.sdk.keyvalue.key.DJIActionKeyInfo
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.value.common.ComponentIndexType

fun <T> DJIKeyInfo<T>.create(): DJIKey<T> = DJIKey.create(this)

fun <T> DJIKeyInfo<T>.create(index: Int): DJIKey<T> = DJIKey.create(this, index)

fun <T> DJIKeyInfo<T>.create(index: ComponentIndexType): DJIKey<T> = DJIKey.create(this, index.ordinal)

fun <T, R> DJIActionKeyInfo<T, R>.create(): DJIKey.ActionKey<T, R> = DJIKey.create(this)

fun <T, R> DJIActionKeyInfo<T, R>.create(index: ComponentIndexType): DJIKey.ActionKey<T, R> = DJIKey.create(this, index.ordinal)
