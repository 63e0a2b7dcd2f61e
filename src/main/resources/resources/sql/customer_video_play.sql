CREATE TABLE customer_video_play (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	video_id BIGINT,
	customer_id BIGINT,
	play_time DATETIME,
	create_time DATETIME,
	site_id INT,
	type_id INT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
