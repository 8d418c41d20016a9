package tasks

/** The check-in days adapter, under the name the check-in dialog uses. */
typealias TaskAdapter = ui.coins.list.CheckInTaskAdapter
