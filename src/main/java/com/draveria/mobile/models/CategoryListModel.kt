/*
 * Gson-mapped page of categories: a mutable item list plus nullable current, next and prev
 * strings.
 */
package com.draveria.mobile.models

import com.google.gson.annotations.SerializedName

data class CategoryListModel(

	@SerializedName("current")
	val current: String? = null,

	@SerializedName("items")
	var items: MutableList<CategoryModel>? = null,

	@SerializedName("next")
	val next: String? = null,

	@SerializedName("prev")
	val prev: String? = null

): BaseModel()
