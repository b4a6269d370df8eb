package parsing

import com.google.gson.Gson

/** A stored JSON array of numbers, such as a day's hourly or 5-minute values. */
fun String.parseList(): List<Double> = Gson().fromJson(this, Array<Double>::class.java).toList()
