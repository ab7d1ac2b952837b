#version 120

// Full screen quad: the corners arrive at +-1 and are used as clip coordinates as they are.
void main() {
    gl_Position = vec4(gl_Vertex.xy, 0.0, 1.0);
}
