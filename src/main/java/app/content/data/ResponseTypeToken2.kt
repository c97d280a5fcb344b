package app.content.data

import com.google.gson.reflect.TypeToken
import com.torvatro.ztbzmfd.bean.Response

class ResponseTypeToken2 : TypeToken<Response>()
