/*
 * DataStore corruption handler that replaces unreadable stored data with whatever the supplied
 * function builds from the exception.
 */
package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ProduceDataCorruptionHandler<T>(private val produceNewData: (ex: CorruptionException) -> T) : CorruptionHandler<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T = produceNewData(ex)
}
