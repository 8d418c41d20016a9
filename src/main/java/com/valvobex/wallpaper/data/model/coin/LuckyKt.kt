/*
 * Extension helpers that adjust prize states, build Lucky entries from Task, and pull out the
 * probabilities.
 */
@file:JvmName("LuckyKt")

package com.valvobex.wallpaper.data.model.coin

//将状态 2 改为 1
fun List<Lucky>.clearHistoryBrevityState(){
    forEach {
        // Only state 2 changes; entries with state 0 or 1 keep it.
        if (it.state== 2){
            it.state= 1
        }
    }
}

fun List<Lucky>.syncTargetLuckyState(targetList:List<Lucky>){
    forEach {
        // Entries are matched by type. A type absent from targetList resets to 0, and when types
        // repeat the first match wins.
        it.state=targetList.find { target-> target.type==it.type }?.state?:0
    }
}

fun Task.toLucky(): Lucky {
    return Lucky(
        type = type, title = title, value = value, probability = probability
    ).also { it.state = 0 }
}

fun List<Task>.toLuckyList(): List<Lucky>{
    val list= ArrayList<Lucky>()
    forEach {
        list.add(it.toLucky())
    }
    return list
}

fun List<Lucky>.toProbabilityList():List<Double>{
    val list= ArrayList<Double>(size)
    forEach {
        list.add(it.probability?:0.0)
    }
    return list
}
