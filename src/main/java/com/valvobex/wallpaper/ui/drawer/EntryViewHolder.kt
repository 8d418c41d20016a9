/*
 * Holds an entry row rooted at relativeLayout and keeps its binding for onBindViewHolder.
 */
package com.valvobex.wallpaper.ui.drawer

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ShadowCardBinding

class EntryViewHolder(val binding: ShadowCardBinding) : RecyclerView.ViewHolder(binding.relativeLayout)
