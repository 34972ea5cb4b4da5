/*
 * Declares lowercase C-style type names as plain aliases, so each is interchangeable with its
 * Kotlin target and has that type's width, e.g. int8 is a 16-bit Short.
 */
package nl.quavinia.sdk.types

typealias int = Int
typealias int8 = Short
typealias int16 = Int
typealias int32 = Int
typealias int64 = Long
typealias uint = UInt
typealias uint8 = UShort
typealias uint16 = UInt
typealias uint32 = UInt
typealias uint64 = ULong
typealias float = Float
typealias double = Double
typealias boolean = Boolean
typealias byte = Byte
typealias char = Char
typealias String_t = String
typealias Map_t<K, V> = MutableMap<K, V>
typealias List_t<V> = MutableList<V>
typealias UByte_tc = UByte
typealias UInt_tc = UInt
