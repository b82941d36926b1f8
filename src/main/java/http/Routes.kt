package http

// Retrofit's request annotations under the names UaApi uses.
typealias GetRoute = retrofit2.http.GET
typealias PostRoute = retrofit2.http.POST
typealias PutRoute = retrofit2.http.PUT
typealias DeleteRoute = retrofit2.http.DELETE
typealias CustomRoute = retrofit2.http.HTTP
typealias MultipartRoute = retrofit2.http.Multipart
typealias StreamingResponse = retrofit2.http.Streaming
typealias PathParam = retrofit2.http.Path
typealias QueryParam = retrofit2.http.Query
typealias BodyParam = retrofit2.http.Body
typealias PartParam = retrofit2.http.Part
