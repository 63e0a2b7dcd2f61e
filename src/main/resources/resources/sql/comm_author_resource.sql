CREATE TABLE comm_author_resource (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	author_id BIGINT,
	resource_id BIGINT,
	resource_type INT,
	is_valid INT DEFAULT 1
) DEFAULT CHARSET=utf8mb4;
